/*
 * Abstract base giving each item display text, empty by default, and an unselected flag.
 */
package com.ralbedex.sportsscore.model

abstract class ItemSelectionObject {
    var text: String = ""
    var isSelected = false
}
