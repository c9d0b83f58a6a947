package app.icons2

import core.UnitResult

import functions.ThreeArgAction

import kotlin.jvm.internal.Lambda

import layout.ButtonContentScope

import material.TextComposables

import resources.StringResources

import runtime.Composer
import runtime.canSkip
import runtime.skip

/**
 * Two content lambdas that differ only in the string resource they show. arity is the argument
 * count reported by Lambda.
 */
class TextButtonContent(arity: Int, val variant: Int) : Lambda<Any?>(arity), ThreeArgAction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> {
            val screenContent2 = p1 as ButtonContentScope
            val changed = p2 as Composer
            val flags = (p3 as Number).toInt()
            // Skips only when the masked flags equal 16 and the composer allows it. For example,
            // flags 16 gives 16 and may skip, while flags 17 gives 17 and draws.
            if ((flags and 0x51) == 16 && changed.canSkip()) {
                changed.skip()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820584, changed), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, changed, 0, 0, 131070
                )
            }
            UnitResult.instance
        }
        else -> {
            val content2 = p1 as ButtonContentScope
            val changed = p2 as Composer
            val flags = (p3 as Number).toInt()
            if ((flags and 0x51) == 16 && changed.canSkip()) {
                changed.skip()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820592, changed), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, changed, 0, 0, 131070
                )
            }
            UnitResult.instance
        }
    }

    companion object {
        /**
         * Shared instances, so callers reuse one lambda instead of allocating one per use.
         */
        val primaryLabelContent = TextButtonContent(3, 0)
        val secondaryLabelContent = TextButtonContent(3, 1)
    }
}
