// Stand-in declaration for a Material date-picker internal type (name as R8 left it; not part of the served
// library's API): only the member ClickHandler uses.
package com.google.android.material.datepicker

abstract class o_2 {
    abstract fun W()
}
