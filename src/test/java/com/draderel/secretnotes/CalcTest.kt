/*
 * Drives MainActivity's calculator under Robolectric by clicking its keypad buttons, then reading
 * the input display and the snackbar texts found in the view tree. Unlocking types a PIN on the
 * same keypad. When the biometric fragment appears, the test reads CalcFragment's authCallback by
 * reflection, reports success, and checks that navigation reached the list. The settings tests
 * unlock this way, open the change-PIN screen from the menu, work its dialogs and then check what
 * shared preferences hold. Each step idles the main looper, so clicks, navigation and snackbars
 * take effect before any assertion.
 */
package com.draderel.secretnotes

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.draderel.secretnotes.fragments.CalcFragment
import com.draderel.secretnotes.fragments.settings.ChangePinSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The calculator, unlocking, changing the PIN and the view style, driven from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CalcTest {
    /**
     * Built anew in setUp for each test, after resetApp, and every helper reaches views, menus and
     * the navigation host through it.
     */
    private lateinit var activity: MainActivity
    /**
     * Maps each character given to type() to its keypad button id. 'C' clears, and '(' is the
     * single parentheses key, which opens or closes as the calculator decides. A character missing
     * here makes getValue throw, which fails the test.
     */
    private val keys = mapOf(
        '0' to R.id.button_zero, '1' to R.id.button_one, '2' to R.id.button_two,
        '3' to R.id.button_three, '4' to R.id.button_four, '5' to R.id.button_five,
        '6' to R.id.button_six, '7' to R.id.button_seven, '8' to R.id.button_eight,
        '9' to R.id.button_nine, 'C' to R.id.button_clear, '(' to R.id.button_parentheses,
        '%' to R.id.button_percent, '÷' to R.id.button_division, 'x' to R.id.button_multiplication,
        '-' to R.id.button_subtraction, '+' to R.id.button_addition, '=' to R.id.button_equal,
        '.' to R.id.button_dot
    )

    @Before
    fun setUp() {
        // Must run before the activity is built, so the new activity gets its own database,
        // view-model factory and snackbar queue rather than an earlier test's.
        resetApp()
        // setup() runs the activity to resumed, so the calculator, the first destination, is on
        // screen when a test starts.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    // Each step lets 0.4 s pass, so that a snackbar slides in (or replaces the one shown)
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    // Lets every snackbar shown so far time out. Material's queue holds a snackbar that waits behind
    // another only weakly, so a garbage collection can drop it: a new one is checked with none shown.
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    private fun host() = activity.navHost()
    private fun current(): Fragment = activity.screen()
    /**
     * The id of the graph's current destination; the !! fails the test if there is none.
     */
    private fun at() = host().navController.currentDestination!!.id

    /**
     * Clicks one key per character, in order, idling after each one so a snackbar raised by one
     * key is on screen before the next. For example, "C12" clears and then types 1 and 2.
     */
    private fun type(keysTyped: String) = keysTyped.forEach {
        activity.findViewById<View>(keys.getValue(it)).performClick()
        idle()
    }

    private fun display() = activity.findViewById<TextView>(R.id.textView_input_numbers).text.toString()

    // Texts of the snackbars on screen, latest last
    private fun snackbars() = views(activity.window.decorView)
        .filter { it.id == com.google.android.material.R.id.snackbar_text }
        .map { (it as TextView).text.toString() }

    /**
     * Clicks the options item through the activity shadow, as the toolbar would, then idles so
     * navigation or a dialog can follow.
     */
    private fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    // Types the PIN; if the biometric prompt comes up, the callback CalcFragment gave it succeeds.
    private fun unlock(pin: String): Boolean {
        val calc = current() as CalcFragment
        type("C$pin")
        // If typing the PIN brought up no biometric fragment, that PIN does not unlock, and the
        // calculator stays.
        if (calc.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") == null) return false
        // authCallback is private, so reflection reads the callback that the fragment handed to
        // the prompt.
        val callback = CalcFragment::class.java.getDeclaredField("authCallback")
            .apply { isAccessible = true }.get(calc) as BiometricPrompt.AuthenticationCallback
        // The result is built through its first declared constructor, with no crypto object and
        // the biometric result type.
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result as BiometricPrompt.AuthenticationResult)
        idle()
        // Success is judged only by navigation having reached the list screen.
        return at() == R.id.listFragment
    }

    /**
     * The last dialog Robolectric recorded as shown; the cast fails the test if it is not an
     * appcompat AlertDialog.
     */
    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Opens the change-PIN dialog, fills the current, new and confirmation fields, and presses the
     * positive button. Callers read the outcome from snackbars and preferences.
     */
    private fun changePin(current: String, new: String, confirm: String) {
        (current() as ChangePinSettings).binding!!.changePinButton.performClick()
        idle()
        val dialog: Dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.current_pin_et).setText(current)
        dialog.findViewById<EditText>(R.id.new_pin_et).setText(new)
        dialog.findViewById<EditText>(R.id.confirm_new_pin_et).setText(confirm)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun toSettings() {
        // Unlocks with the PIN that works before any change, then uses the settings item; the
        // callers' steps assume the change-PIN screen.
        assertTrue(unlock("0000"))
        menu(R.id.settings_button)
        assertEquals(R.id.changePinSettings, at())
    }

    @Test
    fun calculatorRules() {
        // Multiplication binds tighter: 12 + 3x2 = 12 + 6 = 18.
        type("12+3x2=")
        assertEquals("18", display())
        // The parentheses key opens at first and later closes, and = gives 4. A second = on a bare
        // number raises no snackbar.
        type("C(1+3(==")
        assertEquals("4" to emptyList<String>(), display() to snackbars())
        // An operator right after an operator is refused: the display keeps "1+" and shows a
        // wrong-format snackbar.
        type("C1+x")
        assertEquals("1+", display())
        assertEquals(listOf(activity.getString(R.string.wrong_format)), snackbars())
        // A leading zero is dropped once a digit follows it.
        type("C05")
        assertEquals("5", display())
        // After "(2" the key closes. A digit after ")" gets an implied x, so "(2)x3" evaluates to
        // 6.
        type("C(2(")
        assertEquals("(2)", display())
        type("3")
        assertEquals("(2)x3", display())
        type("=")
        assertEquals("6", display())
        // With % as a hundredth, 0.5 x 3 = 1.5 and 1.5 ÷ 2 = 0.75; as a remainder it would give 50
        // mod 3 = 2, then 2 ÷ 2 = 1.
        type("C50%3÷2=")
        assertEquals("0.75", display())
        type("C2+3=")
        assertEquals("5", display())
        // A repeated = applies the last operation again: 5 + 3 = 8.
        type("=")
        assertEquals("8", display())
        // Division by zero leaves the expression on the display. last() is used because an earlier
        // snackbar may still be showing.
        type("C1÷0=")
        assertEquals("1÷0", display())
        assertEquals(activity.getString(R.string.division_by_zero), snackbars().last())
        // Lets that snackbar time out, so the next one is shown directly rather than queued.
        settle()
        // An unclosed parenthesis at = is refused as wrong format, and nothing in this test leaves
        // the calculator.
        type("C2+(=")
        assertEquals("2+(", display())
        assertEquals(activity.getString(R.string.wrong_format), snackbars().last())
        assertEquals(R.id.calcFragment, at())
    }

    @Test
    fun firstPinOpensTheListAfterTheBiometricPrompt() {
        // Any other PIN brings up no biometric prompt and stays on the calculator.
        assertFalse(unlock("1234"))
        assertEquals(R.id.calcFragment, at())

        // While no master PIN is set, the hint dialog shows the not-set description, and that text
        // names the PIN that unlocks below.
        menu(R.id.calc_menu_hint)
        val message = latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(activity.getString(R.string.master_pin_not_set_desc), message)
        assertTrue(message.contains("0000"))
        latestDialog().dismiss()

        assertTrue(unlock("0000"))
    }

    @Test
    fun changePinNeedsTheCurrentPinAndAMatchingConfirmation() {
        // The first two attempts, with a wrong current PIN and then a confirmation that differs,
        // each leave the PIN unchanged with the same snackbar.
        toSettings()
        val notUpdated = listOf(activity.getString(R.string.pin_not_updated))
        changePin("1111", "4321", "4321")
        assertEquals(notUpdated, snackbars())
        // The earlier snackbar has to time out first, or the list would hold two texts, or the
        // queued one could be dropped.
        settle()
        changePin("0000", "4321", "4322")
        assertEquals(notUpdated, snackbars())
        settle()
        // Reading with a default of true also passes when the key was never written.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("master_pin_unset", true))

        // With matching entries the new PIN is stored and master_pin_unset becomes false.
        changePin("0000", "4321", "4321")
        assertEquals(activity.getString(R.string.pin_updated), snackbars().last())
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("master_pin_unset", true))

        // Two up-navigations return through the list to the calculator.
        menu(android.R.id.home)
        menu(android.R.id.home)
        assertEquals(R.id.calcFragment, at())
        // The old PIN no longer unlocks, and the new one does.
        assertFalse(unlock("0000"))
        assertTrue(unlock("4321"))
    }

    @Test
    fun gridViewStyleIsStoredAndUsedByTheList() {
        toSettings()
        (current() as ChangePinSettings).binding!!.confirmButton.performClick()
        idle()
        latestDialog().listView.performItemClick(null, 1, 1L)
        idle()
        assertEquals("GRID", PreferenceManager.getDefaultSharedPreferences(activity).getString("view_style", null))
        assertEquals(activity.getString(R.string.setting_applied), snackbars().last())

        // Up from settings lands on the list, whose RecyclerView must now use a grid or staggered
        // grid layout manager. single() fails if there is not exactly one RecyclerView.
        menu(android.R.id.home)
        assertEquals(R.id.listFragment, at())
        val list = views(current().requireView()).filterIsInstance<RecyclerView>().single()
        assertTrue(list.layoutManager.let { it is GridLayoutManager || it is StaggeredGridLayoutManager })
    }
}
