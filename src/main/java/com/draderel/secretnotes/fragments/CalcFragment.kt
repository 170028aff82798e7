/*
 * Implements a calculator screen that builds an expression on a TextView from button taps,
 * evaluates it through the Rhino JavaScript script engine, and doubles as a lock: the digits typed
 * since the last clear or match are compared with a stored password, and a match opens the note
 * list, through a biometric prompt when one is available. onCreateView binds the keys, reads the
 * password, may add a menu provider, sets up the ad banner and builds the biometric prompt.
 * onClick then routes each key to appendDigit, appendOperator or inline branches that edit the
 * display. The fields dotEntered, parenthesisLevel, resultComputed and remainingExpression carry
 * input rules from one tap to the next, and updatePendingExpression supplies the tail that lets
 * Equal repeat the last step.
 */
package com.draderel.secretnotes.fragments

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import app.menu.CalcResultCallback
import app.menu.FragmentMenuProvider
import com.draderel.secretnotes.MainActivity
import com.draderel.secretnotes.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.draderel.secretnotes.utils.AppUtils
import app.viewmodel.NoteEditorViewModel
import java.math.RoundingMode
import java.util.regex.Pattern
import javax.script.ScriptEngine

/**
 * Serves as the single click listener for all nineteen keys, and implements View.OnTouchListener
 * through onTouch, which tints a touched view.
 */
class CalcFragment : Fragment(), View.OnClickListener, View.OnTouchListener {

    private lateinit var zeroButton: Button
    private lateinit var oneButton: Button
    private lateinit var twoButton: Button
    private lateinit var threeButton: Button
    private lateinit var fourButton: Button
    private lateinit var fiveButton: Button
    private lateinit var sixButton: Button
    private lateinit var sevenButton: Button
    private lateinit var eightButton: Button
    private lateinit var nineButton: Button
    private lateinit var clearButton: Button
    private lateinit var parenthesesButton: Button
    private lateinit var percentButton: Button
    private lateinit var divisionButton: Button
    private lateinit var multiplicationButton: Button
    private lateinit var subtractionButton: Button
    private lateinit var additionButton: Button
    private lateinit var equalButton: Button
    private lateinit var dotButton: Button
    private lateinit var inputNumbers: TextView
    /**
     * True while the number being typed already holds a dot, so the dot key is ignored; operators,
     * parentheses and Clear reset it, digits leave it as is, and Equal sets it from the shown
     * result.
     */
    private var dotEntered = false
    /**
     * Count of "(" not yet closed; the parentheses key can only open a group while this is zero
     * and may close one while it is positive, and Clear sets it back to 0.
     */
    private var parenthesisLevel: Int = 0
    /**
     * Set after Equal evaluates without an exception; while true, a further Equal appends
     * remainingExpression to repeat the last step. Accepted digits and operators set it false.
     */
    private var resultComputed = false
    /**
     * Operator plus operand taken from the end of the last evaluated expression, for example "+3"
     * from "2+3"; accepted operators clear it, but Clear does not.
     */
    private var remainingExpression = ""
    private var scriptEngine: ScriptEngine? = null
    /**
     * Token classes returned by classifyToken, which uses 0 for a digit and -1 for an unknown
     * character; the values only need to differ from each other and from 0 and -1.
     */
    private val operatorToken = 1
    private val openParenToken = 2
    private val closeParenToken = 3
    private val dotToken = 4
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: NoteEditorViewModel by viewModels()
    /**
     * Set once the password has been read in onCreateView; the password check in onClick runs only
     * while it is true.
     */
    private var isReady = false
    /**
     * Holds the password string returned when the view was created; onClick compares it with the
     * typed digits.
     */
    private var password = ""
    /**
     * Created in onCreateView only when ads are shown, and destroyed together with the view.
     */
    var bannerLayout: IronSourceBannerLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_calc, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(view.findViewById(R.id.toolbar))
        val scriptEngineManager = javax.script.ScriptEngineManager()
        // If no engine named "rhino" is found this stays null; eval is then skipped, the string
        // template yields "null", toBigDecimal throws and Equal reports the wrong-format message.
        scriptEngine = scriptEngineManager.getEngineByName("rhino")
        // These lateinit views must be bound before any click reaches onClick, which reads them
        // without checks.
        zeroButton = view.findViewById(R.id.button_zero)
        oneButton = view.findViewById(R.id.button_one)
        twoButton = view.findViewById(R.id.button_two)
        threeButton = view.findViewById(R.id.button_three)
        fourButton = view.findViewById(R.id.button_four)
        fiveButton = view.findViewById(R.id.button_five)
        sixButton = view.findViewById(R.id.button_six)
        sevenButton = view.findViewById(R.id.button_seven)
        eightButton = view.findViewById(R.id.button_eight)
        nineButton = view.findViewById(R.id.button_nine)
        clearButton = view.findViewById(R.id.button_clear)
        parenthesesButton = view.findViewById(R.id.button_parentheses)
        percentButton = view.findViewById(R.id.button_percent)
        divisionButton = view.findViewById(R.id.button_division)
        multiplicationButton = view.findViewById(R.id.button_multiplication)
        subtractionButton = view.findViewById(R.id.button_subtraction)
        additionButton = view.findViewById(R.id.button_addition)
        equalButton = view.findViewById(R.id.button_equal)
        dotButton = view.findViewById(R.id.button_dot)
        inputNumbers = view.findViewById(R.id.textView_input_numbers)

        // All nineteen keys share this fragment as their listener, and onClick tells them apart by
        // view id.
        zeroButton.setOnClickListener(this)
        oneButton.setOnClickListener(this)
        twoButton.setOnClickListener(this)
        threeButton.setOnClickListener(this)
        fourButton.setOnClickListener(this)
        fiveButton.setOnClickListener(this)
        sixButton.setOnClickListener(this)
        sevenButton.setOnClickListener(this)
        eightButton.setOnClickListener(this)
        nineButton.setOnClickListener(this)
        clearButton.setOnClickListener(this)
        parenthesesButton.setOnClickListener(this)
        percentButton.setOnClickListener(this)
        divisionButton.setOnClickListener(this)
        multiplicationButton.setOnClickListener(this)
        subtractionButton.setOnClickListener(this)
        additionButton.setOnClickListener(this)
        equalButton.setOnClickListener(this)
        dotButton.setOnClickListener(this)

        password = AppUtils.getPassword(requireContext())
        isReady = true

        // Forces the creation of the view model
        viewModel

        // If master PIN has not been set, add the menu provider to the activity
        if (PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("master_pin_unset", true)
        ) {
            // The provider is tied to the view lifecycle and the RESUMED state, so the menu is
            // shown only while the screen is resumed and is dropped when the view is destroyed. A
            // missing preference counts as unset.
            requireActivity().addMenuProvider(
                FragmentMenuProvider(0, this),
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        }

        // Show ads unless they have been removed
        if (!AppUtils.isAdFree(requireContext())) {
            // Load an ironSource banner
            val bannerContainer: LinearLayout = view.findViewById(R.id.ad_view_container_calc)
            // The banner is added to its container at once; the container is made visible only
            // when a load succeeds.
            bannerLayout = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
            bannerContainer.addView(bannerLayout)

            bannerLayout!!.setLevelPlayBannerListener(object : LevelPlayBannerListener {
                override fun onAdLoaded(adInfo: AdInfo?) {
                    bannerContainer.visibility = View.VISIBLE
                }
                // Load failures and the other events are ignored, so the container keeps whatever
                // visibility it had.
                override fun onAdLoadFailed(error: IronSourceError?) {}
                override fun onAdClicked(adInfo: AdInfo?) {}
                override fun onAdLeftApplication(adInfo: AdInfo?) {}
                override fun onAdScreenPresented(adInfo: AdInfo?) {}
                override fun onAdScreenDismissed(adInfo: AdInfo?) {}
            })

            // IronSource SDK initialization, done once per activity
            (activity as MainActivity).apply {
                // The flag lives on MainActivity, so only a creation that finds it unset
                // initialises the SDK, even when this fragment is recreated; later creations just
                // request a banner load here.
                if (!sdkInitialized) {
                    sdkInitialized = true
                    // Only the banner ad unit is initialised, and the callback receives this
                    // fragment.
                    IronSource.init(
                        activity,
                        "YOUR_IRONSOURCE_APP_KEY",
                        app.listeners.MultiCallback(0, this@CalcFragment),
                        IronSource.AD_UNIT.BANNER
                    )
                    // Runs the SDK's integration check for this activity.
                    IntegrationHelper.validateIntegration(activity)
                } else IronSource.loadBanner(bannerLayout)
            }
        }

        // Both objects are built here, after the property initialisers have created authCallback,
        // so onClick can use them once the password is matched.
        biometricManager = BiometricManager.from(requireContext())
        // Creates the BiometricPrompt
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
            authCallback)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // bannerLayout is non-null only when ads were set up in onCreateView.
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout)
        }
    }

    /**
     * Kotlin runs property initialisers during construction, whatever their position in the class,
     * so this exists before onCreateView passes it to BiometricPrompt.
     */
    private val authCallback = CalcResultCallback(this)
    /**
     * Only digit keys add to it, including digits that appendDigit refused; Clear and a password
     * match empty it. With a password of "1234", pressing 1, 2, 3, 4 after Clear matches, but
     * typing "5+1234" builds "51234", which does not.
     */
    private var inputBuffer = ""
    private lateinit var biometricManager: BiometricManager
    private lateinit var biometricPrompt: BiometricPrompt

    // Handles the calculator keys; typing the password opens the notes
    override fun onClick(view: View) {
        when (view.id) {
            // Each digit key follows the same pattern: resultComputed is cleared only if the digit
            // was placed, while the digit always goes into the password buffer.
            R.id.button_zero -> {
                val success = appendDigit("0")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("0")
            }
            R.id.button_one -> {
                val success = appendDigit("1")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("1")
            }
            R.id.button_two -> {
                val success = appendDigit("2")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("2")
            }
            R.id.button_three -> {
                val success = appendDigit("3")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("3")
            }
            R.id.button_four -> {
                val success = appendDigit("4")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("4")
            }
            R.id.button_five -> {
                val success = appendDigit("5")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("5")
            }
            R.id.button_six -> {
                val success = appendDigit("6")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("6")
            }
            R.id.button_seven -> {
                val success = appendDigit("7")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("7")
            }
            R.id.button_eight -> {
                val success = appendDigit("8")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("8")
            }
            R.id.button_nine -> {
                val success = appendDigit("9")
                if (success) {
                    resultComputed = false
                }
                appendToBuffer("9")
            }
            // Clear resets the display, the counters and the buffer, but keeps
            // remainingExpression.
            R.id.button_clear -> {
                inputNumbers.text = ""
                parenthesisLevel = 0
                dotEntered = false
                resultComputed = false
                inputBuffer = ""
            }
            // Chooses between "(" and ")" from the last shown character and the count of open
            // groups.
            R.id.button_parentheses -> {
                val inputLength = inputNumbers.text.length
                if (inputLength == 0) {
                    inputNumbers.text = "${inputNumbers.text}("
                    dotEntered = false
                    ++parenthesisLevel
                    resultComputed = false
                }
                else if (parenthesisLevel > 0 && inputLength > 0) {
                    // With groups open, "(" follows another "(" or an operator, and ")" closes
                    // after a digit or ")"; after a dot or an unknown character nothing changes.
                    // For example "(2" becomes "(2)" and the level drops to 0.
                    when (classifyToken("${inputNumbers.text[inputLength - 1]}")) {
                        openParenToken, operatorToken -> {
                            inputNumbers.text = "${inputNumbers.text}("
                            ++parenthesisLevel
                            dotEntered = false
                            resultComputed = false
                        }
                        0, closeParenToken -> {
                            inputNumbers.text = "${inputNumbers.text})"
                            --parenthesisLevel
                            dotEntered = false
                            resultComputed = false
                        }
                    }
                }
                else if (parenthesisLevel == 0 && inputLength > 0) {
                    // With no group open only "(" can be added, and after anything but an operator
                    // a multiplication is inserted first, so "5" becomes "5x(" and "(2)" becomes
                    // "(2)x(".
                    when (classifyToken("${inputNumbers.text[inputLength - 1]}")) {
                        operatorToken -> {
                            inputNumbers.text = "${inputNumbers.text}("
                            ++parenthesisLevel
                            dotEntered = false
                        }
                        else -> {
                            inputNumbers.text = "${inputNumbers.text}x("
                            dotEntered = false
                            ++parenthesisLevel
                        }
                    }
                    resultComputed = false
                }
            }
            R.id.button_percent -> {
                // Percent is accepted only right after a digit.
                val success = appendOperator("%")
                if (success) {
                    resultComputed = false
                }
            }
            R.id.button_division -> {
                // Division is shown as "÷" and multiplication as the letter "x"; Equal rewrites
                // both before evaluation.
                val success = appendOperator("÷")
                if (success) {
                    resultComputed = false
                }
            }
            R.id.button_multiplication -> {
                val success = appendOperator("x")
                if (success) {
                    resultComputed = false
                }
            }
            R.id.button_subtraction -> {
                val success = appendOperator("-")
                if (success) {
                    resultComputed = false
                }
            }
            R.id.button_addition -> {
                val success = appendOperator("+")
                if (success) {
                    resultComputed = false
                }
            }
            // The dot key starts "0." on an empty display, adds "0." after an operator such as
            // "3+", adds "." after a digit, and does nothing after a parenthesis or when the
            // current number already has a dot.
            R.id.button_dot -> {
                when {
                    inputNumbers.text.isEmpty() -> {
                        inputNumbers.text = "0."
                        dotEntered = true
                        resultComputed = false
                    }
                    !dotEntered -> {
                        if (classifyToken("${inputNumbers.text[inputNumbers.text.length-1]}") == operatorToken) {
                            inputNumbers.text = "${inputNumbers.text}0."
                            dotEntered = true
                            resultComputed = false
                        }
                        else if (classifyToken("${inputNumbers.text[inputNumbers.text.length-1]}") == 0) {
                            inputNumbers.text = "${inputNumbers.text}."
                            dotEntered = true
                            resultComputed = false
                        }
                    }
                }
            }
            R.id.button_equal -> {
                // Ignores the Equal button while the input field is blank
                if (inputNumbers.text.toString() != "") {
                    // Repeats the last operation if a result is shown already, otherwise remembers it
                    val expression = inputNumbers.text.toString()
                    val result = try {
                        // Pressing Equal on "2+3" stores "+3" and shows "5"; pressing it again
                        // evaluates "5+3" and shows "8".
                        val fullExpression = if (resultComputed) {
                            "$expression${remainingExpression}"
                        } else {
                            updatePendingExpression(expression)
                            expression
                        }
                        // The display symbols are rewritten before evaluation, in this order: "%"
                        // to "/100", "x" to "*", and any non-ASCII character (the "÷") to "/". For
                        // example, "50%x3÷2" becomes "50/100*3/2", which gives 0.75, shown as
                        // "0.75000000" before trimming. A finite result is fixed at 8 decimal
                        // places with HALF_UP rounding; a division by zero (Infinity, -Infinity or
                        // NaN from Rhino) yields "Infinity", reported below.
                        val evaluated = "${
                            scriptEngine?.eval(
                                fullExpression.replace(Pattern.compile("%").toRegex(), "/100")
                                    .replace(Pattern.compile("x").toRegex(), "*")
                                    .replace(Pattern.compile("[^\\x00-\\x7F]").toRegex(), "/")
                            )
                        }"
                        // toPlainString avoids exponent notation, and with scale 8 a finite result
                        // always contains the "." that the trimming step below relies on.
                        val computed = if (evaluated.endsWith("Infinity") || evaluated == "NaN") "Infinity"
                            else evaluated.toBigDecimal().setScale(8, RoundingMode.HALF_UP)
                            .toPlainString()
                        // Set only after the output has parsed, so a failed evaluation leaves the
                        // flag as it was.
                        resultComputed = true
                        computed
                    } catch (e: Exception) {
                        // Any exception from the engine or from parsing its output ends here, and
                        // the display is left unchanged.
                        Snackbar.make(requireView(), R.string.wrong_format, Snackbar.LENGTH_SHORT)
                            .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE).show()
                        null
                    }
                    if ("Infinity" == result) {
                        Snackbar.make(
                            requireView(),
                            R.string.division_by_zero,
                            Snackbar.LENGTH_SHORT
                        ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE).show()
                        // The display is set back to the text that was evaluated, without the
                        // repeated tail.
                        inputNumbers.text = expression
                    }
                    else if (result != null && result.contains(".")) {
                        // Display the result without trailing zeros
                        val cleanZeros =
                            result.replace(Pattern.compile("\\.?0*$").toRegex(), "")
                        // The regex strips trailing zeros and a dot left bare, so "5.00000000"
                        // shows "5" and "-0.50000000" shows "-0.5".
                        inputNumbers.text = cleanZeros
                        // A result with a fraction keeps dotEntered true, so a second dot cannot
                        // be added to it.
                        dotEntered = cleanZeros.contains(".")
                    }
                }
            }
        }
        // Checked after every key, including Clear and Equal, so the match takes effect on the
        // digit that completes the password. The display, counters and buffer are cleared before
        // leaving the screen.
        if (password == inputBuffer && isReady) {
            inputNumbers.text = ""
            parenthesisLevel = 0
            dotEntered = false
            resultComputed = false
            inputBuffer = ""
            // With usable enrolled biometrics the prompt is shown and authCallback handles the
            // outcome; otherwise the note list opens directly.
            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometric_title))
                    .setSubtitle(getString(R.string.biometric_desc))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .build()
                biometricPrompt.authenticate(promptInfo)
            }
            else {
                findNavController()
                    .navigate(R.id.action_calcFragment_to_listFragment, null)
            }
        }
    }

    /**
     * Adds a digit according to the last shown character and returns false only when that
     * character is unknown to classifyToken, leaving the display unchanged; an empty display takes
     * the digit as is.
     */
    private fun appendDigit(digit: String): Boolean {
        val inputLength = inputNumbers.text.length
        if (inputLength > 0) {
            val lastChar = "${inputNumbers.text[inputLength-1]}"
            when (classifyToken(lastChar)) {
                // Examples of the zero rule: "10" then 5 gives "105" because the zero follows a
                // digit, "0.0" then 5 gives "0.05", and "(0" then 5 gives "(5".
                0 -> {
                    // A "0" that starts a number is replaced rather than extended, so "0" followed
                    // by 5 gives "5" and "3+0" gives "3+5", not "3+05", which reads as octal.
                    if (lastChar == "0" && (inputLength == 1 ||
                            classifyToken("${inputNumbers.text[inputLength-2]}") !in arrayOf(0, dotToken))) {
                        inputNumbers.text = "${inputNumbers.text.dropLast(1)}$digit"
                    } else {
                        inputNumbers.text = "${inputNumbers.text}$digit"
                    }
                }
                openParenToken -> {
                    inputNumbers.text = "${inputNumbers.text}$digit"
                }
                closeParenToken -> {
                    // A digit after ")" is joined by an implicit multiplication: "(2)" then 3
                    // gives "(2)x3".
                    inputNumbers.text = "${inputNumbers.text}x${digit}"
                }
                operatorToken, dotToken -> {
                    // A digit after a percent sign is multiplied with it
                    if (lastChar == "%") {
                        // For example "50%" then 2 gives "50%x2", which is evaluated as 50/100*2.
                        inputNumbers.text = "${inputNumbers.text}x${digit}"
                    } else {
                        inputNumbers.text = "${inputNumbers.text}$digit"
                    }
                }
                else -> return false
            }
            return true
        }
        inputNumbers.text = "${inputNumbers.text}$digit"
        return true
    }

    /**
     * Returns true when the operator was added; each accepted operator resets dotEntered,
     * resultComputed and remainingExpression, so a later Equal evaluates afresh.
     */
    private fun appendOperator(operator: String): Boolean {
        val inputLength = inputNumbers.text.length
        if (inputLength > 0) {
            val lastValue = "${inputNumbers.text[inputLength-1]}"
            // These are exactly the characters classifyToken treats as operators, so no operator
            // can follow another; on an empty display every operator is refused too, so input
            // cannot start with "-".
            if (lastValue == "+" || lastValue == "-" || lastValue == "x" || lastValue == "÷" || lastValue == "%") {
                Snackbar.make(
                    requireView(),
                    R.string.wrong_format,
                    Snackbar.LENGTH_LONG
                ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                    .show()
                return false
            }
            // Percent needs a digit before it, as when "50" becomes "50%".
            if (operator == "%" && classifyToken(lastValue) == 0) {
                inputNumbers.text = "${inputNumbers.text}$operator"
                dotEntered = false
                resultComputed = false
                remainingExpression = ""
                return true
            }
            // Other operators are also allowed after "(", ")" or a dot, as in "(+".
            if (operator != "%") {
                inputNumbers.text = "${inputNumbers.text}$operator"
                dotEntered = false
                resultComputed = false
                remainingExpression = ""
                return true
            }
            // Percent after a parenthesis or a dot is refused without a message.
            return false
        }
        Snackbar.make(
            requireView(),
            R.string.wrong_format,
            Snackbar.LENGTH_LONG
        ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
            .show()
        return false
    }

    /**
     * Tints the touched view red on press and clears the tint on release. BlendModeColorFilter
     * needs API 29, so older devices use the PorterDuff filter instead. Returning false leaves the
     * event to the view's own handling.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val background = view.background

                // Emulates a 'Pressed' state for clicked buttons
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    background.colorFilter = BlendModeColorFilter(Color.RED, BlendMode.SRC_ATOP)
                } else {
                    background.colorFilter = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)
                }
                view.invalidate()
            }
            MotionEvent.ACTION_UP -> {
                val background = view.background
                background.clearColorFilter()
                view.invalidate()
            }
        }
        view.performClick()
        return false
    }

    private fun appendToBuffer(number: String) { inputBuffer += number }

    // Returns 0 for a digit, the token type for operators, parentheses and the dot, or -1
    private fun classifyToken(char: String): Int = try {
        // Callers pass one-character strings, so toInt succeeds only for "0" to "9"; a lone "+" or
        // "-" throws and is classified below, "÷" gives operatorToken and any other unlisted
        // character gives -1.
        char.toInt()
        0
    } catch (e: NumberFormatException) {
        print(e.stackTrace)
        when (char) {
            "x", "-", "+", "%", "÷" -> operatorToken
            "(" -> openParenToken
            ")" -> closeParenToken
            "." -> dotToken
            else -> -1
        }
    }

    // Remembers the last operator with its operand so that Equal can repeat it
    private fun updatePendingExpression(expression: CharSequence) {
        // Equal calls this only with non-blank display text, so the last character exists. A
        // one-character expression leaves the stored tail as it was, and an expression ending in
        // an operator, "(" or "." matches neither branch.
        val lastChar = "${expression[expression.length-1]}"
        if (expression.length > 1) {
            when {
                // This walks left from a closing parenthesis to its matching "(" and then takes
                // the operator just before the group. For example, "2x(1+3)" stores "x(1+3)". If a
                // non-operator or nothing comes before the group, the tail is cleared.
                lastChar == ")" -> {
                    // The tail starts with the closing parenthesis and grows leftward by every
                    // character inside the group; parenCount reaches 0 at the matching "(".
                    remainingExpression = ")"
                    var parenCount = 1
                    for (index in expression.length-2 downTo 0) {
                        if (parenCount <= 0) {
                            if (classifyToken("${expression[index]}") == operatorToken) {
                                remainingExpression = "${expression[index]}${remainingExpression}"
                                break
                            } else {
                                remainingExpression = ""
                                continue
                            }
                        }
                        val char = "${expression[index]}"
                        if (char == ")") parenCount++
                        else if (char == "(") parenCount--
                        remainingExpression = char + remainingExpression
                        if (index == 0) remainingExpression = ""
                    }
                }
               classifyToken(lastChar) == 0 -> {
                    remainingExpression = lastChar
                    // Walks left over digits and dots until it reaches an operator, which is kept
                    // and ends the walk, so "12+3.5" stores "+3.5". Parentheses are skipped rather
                    // than kept. Reaching the start without an operator, as with "12", clears the
                    // tail.
                    for (index in expression.length-2 downTo 0) {
                        val char = "${expression[index]}"
                        if (classifyToken(char) == 0 || classifyToken(char) == dotToken) {
                            remainingExpression = char + remainingExpression
                        } else if (classifyToken(char) == operatorToken) {
                            remainingExpression = char + remainingExpression
                            break
                        }
                        if (index == 0) remainingExpression = ""
                    }
                }
            }
        }
    }
}
