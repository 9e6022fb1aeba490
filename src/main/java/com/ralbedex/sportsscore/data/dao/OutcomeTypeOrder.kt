/*
 * Names three ordered positions: LEFT, MIDDLE and RIGHT.
 */
package com.ralbedex.sportsscore.data.dao

enum class OutcomeTypeOrder {
    LEFT, MIDDLE, RIGHT
}
