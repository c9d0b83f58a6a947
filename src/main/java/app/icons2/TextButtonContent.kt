/*
 * Supplies two button labels as three-argument lambdas that take a RowScope, a Composer and an
 * int. Variant 0, primaryLabelContent, and every other variant, secondaryLabelContent, each
 * resolve one string resource and draw it as text.
 */
package app.icons2

import androidx.compose.foundation.layout.RowScope

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

import material.TextComposables

import resources.StringResources


class TextButtonContent(arity: Int, val variant: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> {
            val screenContent2 = p1 as RowScope
            val composer = p2 as Composer
            val flags = (p3 as Number).toInt()
            // Skips only when the flags masked by 0x51 equal 16 and the composer is skipping. For
            // example, 16 gives 16 and may skip, while 17 gives 17 and draws.
            if ((flags and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820584, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            Unit
        }
        else -> {
            val content2 = p1 as RowScope
            val composer = p2 as Composer
            val flags = (p3 as Number).toInt()
            if ((flags and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820592, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            Unit
        }
    }

    /**
     * Only two instances exist, one for each branch.
     */
    companion object {
        val primaryLabelContent = TextButtonContent(3, 0)
        val secondaryLabelContent = TextButtonContent(3, 1)
    }
}
