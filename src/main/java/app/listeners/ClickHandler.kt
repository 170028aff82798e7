/*
 * Handles clicks for several widgets, picking the action by the kind given at construction and
 * casting target to the type that kind expects. Most kinds make a single change: clearing an
 * input, toggling a dropdown or password masking, updating a status controller, opening a
 * selector, forwarding the click, or showing a rewarded video. Any unlisted kind builds a popup
 * menu anchored on the clicked view from a holder's item models and shows it if it is not already
 * showing.
 */
package app.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View

import app.actions.ActionDispatcher
import app.actions.PopupItemClickHandler
import app.common.SlotHolder
import app.gestures.ClickForwarder
import app.menu.MenuModel
import app.model.MenuItemModel
import app.popup.PopupHelper
import app.render.RenderContext
import app.status.StatusPanel
import app.ui.MultiTypeHolder
import app.widgets.SelectorView

import com.draderel.secretnotes.fragments.settings.AdFreeFragment
import com.ironsource.mediationsdk.IronSource

@Suppress("UNCHECKED_CAST")
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // clear the input field
            0 -> (target as ClearableInput).let {
                // Nothing happens when there is no edit text. After clearing, the icon state is
                // refreshed so it can follow the now empty field.
                it.editText?.let { edit ->
                    edit.text?.clear()
                    it.refreshIconState()
                }
            }
            // toggle the dropdown
            1 -> (target as TapTracker).toggleDropdown()
            // password visibility
            2 -> (target as PasswordToggle).let {
                it.passwordField?.let { view ->
                    val cursor = view.selectionEnd
                    // A PasswordTransformationMethod means the text is masked, so it is removed to
                    // reveal the text. Any other method, including none, is replaced by masking.
                    if (view.transformationMethod is PasswordTransformationMethod) {
                        view.transformationMethod = null
                    } else {
                        view.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursor >= 0) view.setSelection(cursor)
                    it.refreshIconState()
                }
            }
            3 -> {}
            4 -> {
                (target as com.google.android.material.datepicker.o_2).W()
                throw NullPointerException()
            }
            5 -> {}
            6 -> (target as StatusPanel).let {
                val controller = it.controller
                // The new state is a copy of the current one with its first constructor parameter
                // set to true.
                controller.updateState(controller.state.copy(true))
            }
            7 -> {
                val view = target as SelectorView
                view.focusHelper?.let { helper -> com.google.android.gms.internal.auth.i_2.E(view, helper) }
                // The list is scrolled back to the first item after its headers only when a list
                // view exists. The dropdown is shown either way.
                view.dropdown.let { dropDown ->
                    dropDown.listView.let { lv -> if (lv != null) dropDown.listView?.setSelectionAfterHeaderView() }
                }
                view.dropdown.show()
            }
            // forward the click to the wrapped view
            8 -> (target as ClickForwarder).targetView.apply {
                // A disabled wrapped view ignores the forwarded click.
                if (isEnabled) {
                    performClick()
                }
            }
            // rewarded video
            9 -> {
                (target as AdFreeFragment).let {
                    // When no rewarded video is available the click does nothing.
                    if (IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo()
                    }
                }
            }
            // popup menu
            else -> {
                val holder = target as MultiTypeHolder
                // The SlotHolder is built from the clicked view's context and the view itself. Its
                // first slot serves as the menu and its third as the popup helper.
                val popup = SlotHolder(v.context, v)
                val menu = popup.first
                (holder.extra as SlotHolder?)?.let { slots ->
                    val renderContext = slots.first as RenderContext
                    val rootView = renderContext.rootView
                    val menuModel = menu as MenuModel
                    // The holder's extra is read as a SlotHolder of render context, item list and
                    // action dispatcher, and when it is null the menu is shown with no added
                    // items. Each item's index is the menu size before it is added, so the items
                    // get 0, 1, 2 and so on, and that index goes to its click handler.
                    for (itemModel in slots.second as List<MenuItemModel>) {
                        val i = menuModel.items.size
                        menuModel.addItem(0, 0, 0, itemModel.title.evaluate(renderContext.resolver) as CharSequence).clickListener =
                            PopupItemClickHandler(rootView, itemModel, renderContext.resolver, slots.third as ActionDispatcher, i)
                    }
                }
                val helper = popup.third as PopupHelper
                if (!helper.isShowing()) {
                    // Showing is skipped when the popup is already visible, and a helper with no
                    // anchor throws instead.
                    if (helper.anchorView == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.showPopup(0, 0, false, false)
                }
            }
        }
    }
}
