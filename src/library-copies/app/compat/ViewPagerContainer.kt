/*
 * Wraps a pager view inside a FrameLayout and keeps the pager's orientation, page transformer and
 * recycled view pool in step with its inner RecyclerView. Orientation changes are forwarded to the
 * adapter, and they reset the pool and child translations that depend on the old axis.
 */
package app.compat

import app.pager.OrientedPagerAdapter
import app.pager.PagerTransformer
import app.views.ViewCallback

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.j0_2
import androidx.viewpager2.widget.o_2

abstract class ViewPagerContainer(context: Context,
                                  attrs: AttributeSet?,
                                  defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    open val viewPager = o_2(context)
    var orientation: Int
        get() = viewPager.orientation
        set(value) {
            // Returning early on an unchanged value keeps the pool and child offsets intact.
            if (viewPager.orientation == value) return
            viewPager.orientation = value
            (viewPager.adapter as OrientedPagerAdapter?)?.orientation = value
            // Before the pager has built its RecyclerView, only the pager and adapter get the new
            // value.
            val rv = recyclerView ?: return
            // при смене ориентации очищаем пул переиспользуемых вью
            rv.recycledViewPool.a()
            rv.children.forEach {
                // сбрасываем смещения дочерних вью
                it.translationX = 0f
                it.translationY = 0f
            }
        }
    /**
     * Null unless the pager's first child is a RecyclerView.
     */
    val recyclerView: RecyclerView? get() = viewPager.getChildAt(0) as? RecyclerView
    internal var pageTransformer: PagerTransformer? = null
        set(value) {
            field = value
            viewPager.setPageTransformer(value)
        }

    init {
        super.addView(viewPager)
    }

    /**
     * The pool is not stored, so it is applied only if the RecyclerView already exists and is
     * otherwise silently dropped.
     */
    fun setRecycledViewPool(viewPool: j0_2) {
        val poolSetter = ViewCallback(13, viewPool)
        val rv = recyclerView ?: return
        poolSetter.invoke(rv);
    }
}
