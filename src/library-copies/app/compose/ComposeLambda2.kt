// Library copies moved out of the build from src/main/java/app/compose/ComposeLambda2.kt; not compiled.
package app.compose

import actions.ActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import components.PlacementLambda
import node.UiNode
import runtime.NodeUpdater
import selection.SelectionManager
import selection.SizeLambda
import text.MinSizeCache
import text.MinSizes
import text.OverlayFactory
import widget.StateHolder
import widget.StateModifier

// ComposeLambda2.invoke(), branches of when (caseIndex):
            0 -> {
                // Two composers are involved. The modifier is materialized with the outer composer
                // in p2, while all node writes and the remembered hash go through the updater's
                // own composer.
                val updaterComposer = (p1 as NodeUpdater).composer
                val composer = p2 as Composer
                val compositeKeyHash = composer.compoundKeyHash
                val materialized = composer.materialize(capture as Modifier)
                // This group must be closed by endReplaceableGroup before returning. Both paths
                // through the hash check reach it.
                updaterComposer.startReplaceableGroup(509942095)
                // The materialized modifier is set on the node every time this runs, unlike the
                // key hash below.
                Updater<UiNode>(updaterComposer).set(materialized, UiNode.SetModifier)
                // хеш ключа композиции записывается в узел только при изменении
                if (updaterComposer.inserting || updaterComposer.rememberedValue() != compositeKeyHash) {
                    updaterComposer.updateRememberedValue(compositeKeyHash)
                    updaterComposer.apply(compositeKeyHash, UiNode.SetCompositeKeyHash)
                }
                updaterComposer.endReplaceableGroup()
                return Unit
            }

            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The cached minimum size is read at each measure. A new value in cache.minSize
                // therefore reaches layout without this lambda being recreated.
                val minSize = (capture as MinSizeCache).minSize
                // Each minimum is clamped into the incoming range. With a minimum width of 120 and
                // a width range of 0 to 100, the width becomes 100. With a range of 150 to 300, it
                // becomes 150.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                // The layout takes the placeable's own size, and placement is delegated to
                // PlaceLambda of kind 2.
                return scope.layout(placeable.width, placeable.height, emptyMap(), PlaceLambda(placeable, 2))
            }

            2 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(1582736677)
                val currentDensity = composer.consume(LocalDensity)
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
                val currentLayoutDirection = composer.consume(LocalLayoutDirection)
                val style = capture as TextStyle
                val styleChanged = composer.changed(style) or composer.changed(currentLayoutDirection)
                // The remembered slots in this branch are read in a fixed order: resolved style,
                // typeface state, size cache, then measure lambda. Compose matches remembered
                // values by position, so reordering or conditionally skipping a read would hand
                // each slot the wrong value.
                var resolvedSlot = composer.rememberedValue()
                if (styleChanged || resolvedSlot === Composer.Empty) {
                    // The style is resolved again only when the style or layout direction changed,
                    // or on the first composition.
                    resolvedSlot = resolveDefaults(style, currentLayoutDirection)
                    composer.updateRememberedValue(resolvedSlot)
                }
                val resolvedStyle = resolvedSlot as TextStyle
                val typefaceChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var typefaceSlot = composer.rememberedValue()
                if (typefaceChanged || typefaceSlot === Composer.Empty) {
                    // Any missing weight, style or synthesis falls back to Normal, Normal and All
                    // before the font family is resolved. The result is kept as a State.
                    typefaceSlot = fontFamilyResolver.resolve(
                        resolvedStyle.fontFamily,
                        resolvedStyle.fontWeight ?: FontWeight.Normal,
                        resolvedStyle.fontStyle ?: FontStyle.Normal,
                        resolvedStyle.fontSynthesis ?: FontSynthesis.All
                    )
                    composer.updateRememberedValue(typefaceSlot)
                }
                val typefaceState = typefaceSlot as State<*>
                var cacheSlot = composer.rememberedValue()
                if (cacheSlot === Composer.Empty) {
                    val initialTypeface = typefaceState.value
                    // The cache is created only once per position in the composition, seeded from
                    // the current inputs and an initial minimum size.
                    cacheSlot = MinSizeCache()
                        .also {
                            it.layoutDirection = currentLayoutDirection
                            it.density = currentDensity
                            it.fontFamilyResolver = fontFamilyResolver
                            it.style = style
                            it.typeface = initialTypeface
                            it.minSize = MinSizes.compute(style, currentDensity, fontFamilyResolver)
                        }
                    composer.updateRememberedValue(cacheSlot)
                }
                val cache = cacheSlot as MinSizeCache
                val typeface = typefaceState.value
                // минимальный размер пересчитывается при смене любого из входных значений
                if (currentLayoutDirection != cache.layoutDirection || currentDensity != cache.density
                    || fontFamilyResolver != cache.fontFamilyResolver || resolvedStyle != cache.style
                    || typeface != cache.typeface) {
                    cache.layoutDirection = currentLayoutDirection
                    cache.density = currentDensity
                    cache.fontFamilyResolver = fontFamilyResolver
                    cache.style = resolvedStyle
                    cache.typeface = typeface
                    cache.minSize = MinSizes.compute(resolvedStyle, currentDensity, fontFamilyResolver)
                }
                // The cache instance is remembered, so this check normally finds no change and the
                // measure lambda is built once. That lambda always reads the current minSize from
                // the same cache.
                val cacheChanged = composer.changedInstance(cache)
                var measureSlot = composer.rememberedValue()
                if (cacheChanged || measureSlot === Composer.Empty) {
                    measureSlot = ComposeLambda2(1, cache)
                    composer.updateRememberedValue(measureSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier = Modifier.layout(measureSlot as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                composer.endReplaceGroup()
                return modifier
            }

            3 -> {
                val item = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(1980580247)
                val currentDensity = composer.consume(LocalDensity)
                var sizeSlot = composer.rememberedValue()
                if (sizeSlot === Composer.Empty) {
                    // The size state starts at IntSize.Zero and is shared by the center and size
                    // callbacks built below.
                    sizeSlot = mutableStateOf(IntSize.Zero, structuralEqualityPolicy())
                    composer.updateRememberedValue(sizeSlot)
                }
                val sizeState = sizeSlot as MutableState<*>
                val manager = capture as SelectionManager
                val managerChanged = composer.changedInstance(manager)
                var centerSlot = composer.rememberedValue()
                if (managerChanged || centerSlot === Composer.Empty) {
                    // The center action is rebuilt only when the selection manager is a different
                    // instance.
                    centerSlot = ActionLambda(manager, 11, sizeState)
                    composer.updateRememberedValue(centerSlot)
                }
                val center = centerSlot as Function0<*>
                val densityChanged = composer.changed(currentDensity)
                var sizeCallbackSlot = composer.rememberedValue()
                if (densityChanged || sizeCallbackSlot === Composer.Empty) {
                    // The size callback captures the density and is rebuilt only when the density
                    // changes.
                    sizeCallbackSlot = SizeLambda(currentDensity, sizeState, 1)
                    composer.updateRememberedValue(sizeCallbackSlot)
                }
                val onSizeChanged = sizeCallbackSlot as Function1<*, *>
                // Both callbacks are handed to OverlayFactory and attached to the incoming
                // modifier as a composed modifier.
                val modifier = item.composed(NoInspectorInfo, OverlayFactory(center, onSizeChanged))
                composer.endReplaceGroup()
                return modifier
            }


            6 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                val placeableWidth = placeable.width
                val placeableHeight = placeable.height
                // Measurement passes the constraints through unchanged. Placement is delegated to
                // PlacementLambda of kind 23 with the captured value.
                return scope.layout(placeableWidth, placeableHeight, emptyMap(), PlacementLambda(placeable, 23, capture))
            }

            7 -> {
                val composer = p2 as Composer
                // This group is opened and closed with nothing inside, and the captured value is
                // returned unchanged.
                composer.startReplaceGroup(438406499)
                composer.endReplaceGroup()
                return capture
            }

            else -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(-1415685722)
                val state = capture as StateHolder
                val stateChanged = composer.changed(state)
                var modifierSlot = composer.rememberedValue()
                // The StateModifier is rebuilt only when the state holder is not equal to the
                // stored one, so an equal holder keeps the earlier modifier.
                if (stateChanged || modifierSlot === Composer.Empty) {
                    modifierSlot = StateModifier(state)
                    composer.updateRememberedValue(modifierSlot)
                }
                val modifier = modifierSlot as StateModifier
                composer.endReplaceGroup()
                return modifier
            }
