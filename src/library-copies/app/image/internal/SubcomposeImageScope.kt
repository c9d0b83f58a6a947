/*
 * Holds everything a subcomposed image slot needs (parent box scope, painter, description,
 * alignment, scaling, alpha, colour filter and clipping) and forwards BoxScope calls to the parent
 * scope. equals and hashCode cover all eight properties in the same order, so two scopes built
 * from equal arguments compare equal and hash alike.
 */
package app.image.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/**
 * Delegation makes align and matchParentSize on this scope run against parentScope.
 */
internal class SubcomposeImageScope(
    val parentScope: BoxScope,
    val painter: Painter,
    val contentDescription: String?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val clipToBounds: Boolean,
) : BoxScope by parentScope {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcomposeImageScope) return false
        if (this.parentScope != other.parentScope) return false
        if (this.painter != other.painter) return false
        if (this.contentDescription != other.contentDescription) return false
        if (this.alignment != other.alignment) return false
        if (this.contentScale != other.contentScale) return false
        // Compares floats with compareTo, so two NaN alphas count as equal while 0.0 and -0.0 do
        // not, which stays consistent with Float.hashCode below.
        if (this.alpha.compareTo(other.alpha) != 0) return false
        if (this.colorFilter != other.colorFilter) return false
        return this.clipToBounds == other.clipToBounds
    }

    override fun hashCode(): Int {
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + clipToBounds.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order under a fixed label.
     */
    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(" +
            "parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter, " +
            "clipToBounds=$clipToBounds" +
            ")"
    }
}
