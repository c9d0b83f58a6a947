// Library copies moved out of the build from src/main/java/app/ui/util/ViewUtils.kt; not compiled.
package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.t0_2
import capture.CandidateCallback
import capture.ScrollCandidate
import changes.OperationList
import checks.CheckFailures
import composition.ComposerImpl
import composition.NodeApplier
import composition.RuntimeHelpers
import composition.Texts
import divlayout.WeightedLayoutParams
import divs.DivModeKind
import divs.FadeTransitionModel
import divs.InterpolatorConverters
import divs.ModeOwner
import divs.TooltipModel
import divs.TooltipPosition
import drawing.CanvasDrawScope
import drawing.LayerDrawScope
import expressions.ValueResolver
import fonts.FontStyles
import fonts.FontWeightValue
import graphics.VectorImage
import helpers.Helpers
import http.PageConnection
import http.PageRequest
import http.ParamChecks
import input.KeyCodes
import jsonread.Converters
import jsonread.JsonReaders
import jsonread.TypeHelpers
import keys.KeyHashes
import lambdas.ComposableLambda
import layers.CompositingModes
import layers.RenderLayer
import layout.LayoutBounds
import layouts.BoxPolicy
import layouts.BoxRestartLambda
import lookup.ConfigLookup
import messages.Messages
import metrics.Sizes
import modifiers.ModifierComposition
import modifiers.UiModifier
import node.NodeSetters
import org.json.JSONArray
import org.json.JSONObject
import paint.DrawCanvas
import paint.NativeCanvases
import paint.PaintFactory
import paint.PathBuilder
import paint.PathOutline
import paint.RectOutline
import paint.RoundedOutline
import parsing.ParsingEnv
import builders.ValueBuilder
import rescache.CachedColorEntry
import rescache.ColorCache
import rescache.ColorInflater
import rescache.FrameworkColors
import rescache.ThemeKey
import scatter.LayerSet
import semantics.ActionKeys
import semantics.AxisRange
import semantics.PropertyKeys
import semantics.UiSemanticsNode
import text.SegmentFinder
import tooltips.TooltipAnchor
import units.IntBounds
import vectors.NodeVector
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import composition.ScopeHolder
import navigation.NavHost
import navigation.NavigatorEntry
import navsave.NavCreateLambda
import navsave.NavRestoreLambda
import navsave.NavSaveLambda
import java.util.Arrays
import composition.RuntimeToken
import sync.Locks
import factories.ModifierFactoryLambda
import inspection.InspectorDefaults

/**
 * A view counts as sized when either dimension is positive, so a view 0 wide and 10 tall passes;
 * findTopmostPendingLayoutView treats a view failing this check as still pending.
 */
fun View.hasSize() = width > 0 || height > 0

/**
 * Reads the resolved layoutDirection, which directionalRange uses to decide whether to walk
 * indices backwards.
 */
fun View.isRtl() = layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * Writes a verbose message under the tag "InstallReferrerClient", but only when Log.isLoggable
 * allows VERBOSE for that tag; otherwise it returns before building any log entry.
 */
fun logInstallInfo(s: String) {
    if(!Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        return
    }

    Log.v("InstallReferrerClient", s)
}

/**
 * Same gate as logInstallInfo, checked at WARN level, so warnings can be enabled without enabling
 * verbose output.
 */
fun logInstallWarning(s: String) {
    if(!Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        return
    }
    Log.w("InstallReferrerClient", s)
}

/**
 * True for every string other than exactly "GET" or "HEAD"; the comparison is case-sensitive, so
 * "get" or an empty string counts as mutating.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun String.isMutatingMethod(): Boolean {
    return !(equals("GET") || equals("HEAD"))
}


/**
 * Sets slots from i (inclusive) to elementCount (exclusive) to null; when i is at or beyond
 * elementCount nothing changes.
 */
fun clearRange(array: Array<Any?>, i: Int, elementCount: Int) {
    for (i in i until elementCount) {
        array[i] = null
    }
}

/**
 * Each int slot i of the operation on top of the list is tracked by bit i of pushedIntMask, so a
 * slot can be filled once; a second push reports a runtime error naming the parameter.
 */
fun OperationList.pushIntArgument(i: Int, value: Int) {
    val bit = 1 shl i
    val pushed = pushedIntMask
    if (pushed and bit != 0) {
        RuntimeHelpers.runtimeError("Already pushed argument " + peekOperation().intParamName(i))
        throw NullPointerException()
    }
    pushedIntMask = bit or pushed
    // The top operation's ints occupy the last intCount entries of intArgs, so slot i lands at
    // intArgsSize - intCount + i; for example, intArgsSize 5, intCount 2 and i 1 write index 4.
    intArgs[intArgsSize - peekOperation().intCount + i] = value
}

/**
 * Object counterpart of pushIntArgument: bit i of pushedObjectMask guards against double pushes,
 * and the value goes to objectArgsSize - objectCount + i.
 */
fun OperationList.pushObjectArgument(i: Int, value: Any?) {
    val bit = 1 shl i
    val pushed = pushedObjectMask
    if (pushed and bit != 0) {
        RuntimeHelpers.runtimeError("Already pushed argument " + peekOperation().objectParamName(i))
        throw NullPointerException()
    }
    pushedObjectMask = bit or pushed
    objectArgs[objectArgsSize - peekOperation().objectCount + i] = value
}

/**
 * Locale.US keeps the decimal point a dot whatever the default locale is; alpha is scaled to 0..1
 * with three decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)".
 */
fun colorToRgbaString(color: Int): String {
    return String.format(
        Locale.US, "rgba(%d,%d,%d,%.3f)",
            Color.red(color),
            Color.green(color),
            Color.blue(color),
        Color.alpha(color)/255.0
    )
}



/**
 * Depth-first walk over the children of parentNode that reports each scrollable descendant to
 * action. A scrollable node gets depth + 1 and its subtree is walked by a recursive call at that
 * depth. A visible node that cannot scroll has its children pushed onto the same stack, so they
 * keep the current depth. Transparent, hidden, disabled or zero-area nodes are skipped together
 * with their whole subtree.
 */
fun traverseSemanticsTree(parentNode: UiSemanticsNode, depth: Int, action: CandidateCallback) {
    // Explicit stack with an initial capacity of 16; nodes are popped from the end, so the last
    // child added is visited first.
    val stack = NodeVector(arrayOfNulls<UiSemanticsNode>(16))
    var nextNodes: List<*> = parentNode.children(false, false, false)
    outer@ while (true) {
        // Reached first with parentNode's children and later with the children of each
        // non-scrollable node, appended on top of nodes still waiting.
        stack.addAll(stack.size, nextNodes)
        while (stack.isNotEmpty()) {
            val node = stack.removeAt(stack.size - 1) as UiSemanticsNode
            val layoutCoordinator = node.findCoordinator()
            // A node whose coordinator exists and reports transparent is dropped without visiting
            // its children; a node with no coordinator passes here but then fails the coordinator
            // check below.
            if (layoutCoordinator == null || !layoutCoordinator.isTransparent()) {
                val config = node.config
                if (!config.props.containsKey(PropertyKeys.hiddenKey)) {
                    val props = config.props
                    if (props.containsKey(PropertyKeys.disabledKey)) {
                        continue
                    }
                    val innerLayoutCoordinator = node.findCoordinator()
                    if (innerLayoutCoordinator == null) {
                        CheckFailures.fail("Expected semantics node to have a coordinator.")
                        throw NullPointerException()
                    }
                    // Bounds are rounded to whole pixels before the emptiness check, so a node
                    // smaller than half a pixel in either direction can end up with zero area and
                    // be skipped.
                    val bounds = LayoutBounds.compute(innerLayoutCoordinator)
                    val left = Math.round(bounds.left)
                    val top = Math.round(bounds.top)
                    val right = Math.round(bounds.right)
                    val bottom = Math.round(bounds.bottom)
                    val rect = IntBounds(left, top, right, bottom)
                    // Only nodes with a non-empty area are considered
                    if (left < right && top < bottom) {
                        // A node qualifies only if it has the scroll-by-offset action and a
                        // vertical scroll range whose maxValue is above 0; a node that could
                        // scroll but is already at a zero maximum is treated as plain.
                        val role = ConfigLookup.getOrNull(config, ActionKeys.scrollByOffset) as Function2<*, *, *>?
                        val isClickable = props.get(PropertyKeys.verticalScrollRange) as AxisRange?
                        if (role != null && isClickable != null && (isClickable.maxValue.invoke() as Number).toFloat() > 0f) {
                            val childDepth = depth + 1
                            action.invoke(ScrollCandidate(node, childDepth, rect, innerLayoutCoordinator))
                            // Recursing here, instead of pushing the children, is what gives the
                            // candidate's descendants the deeper depth.
                            traverseSemanticsTree(node, childDepth, action)
                            continue
                        }
                        // continue@outer jumps back to the addAll above, which pushes these
                        // children and resumes popping.
                        nextNodes = node.children(false, false, false)
                        continue@outer
                    }
                }
            }
        }
        // Reached only once the stack is empty.
        return
    }
}

// (settingsBottomSheet and mainScreen stay in the build)

fun boxLayout(modifier: UiModifier?, content: ComposableLambda, composer: ComposerImpl, changed: Int) {
    // Compose-style restartable group for a box. Per-parameter change bits live in dirty: bits 1–2
    // for modifier, 4–5 for content.
    composer.startRestartGroup(-2105228848)
    // When the caller passed no information for modifier (bits 1–2 clear), it is compared against
    // the slot table: 4 if changed, 2 if the same.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Same for content in bits 4–5, using instance identity: 32 if changed, 16 if the same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    // Mask 0x13 checks bits 0, 1 and 4; the value 18 means both parameters were found unchanged (2
    // + 16) with bit 0 clear, and the body is skipped only if the composer is also skipping.
    if ((dirty and 0x13) == 18 && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val measurePolicy = BoxPolicy.instance
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val materialized = ModifierComposition.materialize(composer, modifier)
        val factory = NodeSetters.nodeFactory
        // Only dirty bits 4–6 (content) survive the shifts and masks, ending up at bits 7–9, plus
        // 6. The value passed to content below is those content bits moved down to bits 1–3: dirty
        // 18 gives 2.
        val flags = (((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6 and 0x380 or 6
        // Node creation requires a NodeApplier; any other applier is reported as invalid before a
        // node is emitted.
        if (composer.applier !is NodeApplier) {
            RuntimeHelpers.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // During insertion a new node is built with the factory; otherwise the existing node at
        // this position is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids redundant updates on recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
        content.invoke(composer, flags shr 6 and 0xe)
        // Closes the node opened by startReusableNode; it must come after content so the children
        // end up inside this node.
        composer.end(true)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // Stores a lambda holding the original modifier, content and changed, so a later
        // recomposition can rerun this group with the same arguments.
        restartScope.updateBlock = BoxRestartLambda(modifier, content, changed, 0)
    }
}

/**
 * Valid indices are 0 through size - 1, so on an empty list every index throws.
 */
fun checkElementIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            Helpers.joinInts(index, size, "Index ", " is out of bounds. The list has ", " elements.")
        )
    }
}

/**
 * The checks run in a fixed order: out-of-order indices throw IllegalArgumentException even when
 * they are also out of bounds, for example fromIndex 3 and toIndex 2 on a list of size 1.
 * fromIndex equal to toIndex (an empty range) and toIndex equal to size are both accepted.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            Helpers.joinInts(
                fromIndex, toIndex, "Indices are out of order. fromIndex (",
                ") is greater than toIndex (", ")."
            )
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException(Messages.withInt(fromIndex, "fromIndex (", ") is less than 0."))
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")")
    }
}

/**
 * A null source leaves target untouched. Width and height are always copied; margins only when
 * both sides are MarginLayoutParams; start/end margins only when the source uses relative margins;
 * weights only when both are WeightedLayoutParams. All other target fields keep their values.
 */
fun copyLayoutParams(target: ViewGroup.LayoutParams, source: ViewGroup.LayoutParams?) {
    if (source != null) {
        target.width = source.width
        target.height = source.height
        if (target is ViewGroup.MarginLayoutParams && source is ViewGroup.MarginLayoutParams) {
            target.leftMargin = source.leftMargin
            target.topMargin = source.topMargin
            target.rightMargin = source.rightMargin
            target.bottomMargin = source.bottomMargin
            if (source.isMarginRelative) {
                target.marginStart = source.marginStart
                target.marginEnd = source.marginEnd
            }
        }
        if (target is WeightedLayoutParams && source is WeightedLayoutParams) {
            target.horizontalWeight = source.horizontalWeight
            target.verticalWeight = source.verticalWeight
        }
    }
}

/**
 * Evaluates the mode expression against resolver on each call and matches ordinals 1 and 3 only.
 */
fun ModeOwner.isModeOneOrThree(resolver: ValueResolver): Boolean {
    val kind = mode.evaluate(resolver) as DivModeKind
    val ordinal = kind.ordinal
    return ordinal == 1 || ordinal == 3
}

/**
 * Places popupView relative to anchor in window coordinates. Horizontally, ordinals 0, 1 and 7 put
 * the popup to the left, 2, 6 and 8 centre it, and 3, 4 and 5 put it to the right. Vertically, 1,
 * 2 and 3 put it above, 0, 4 and 8 centre it, and 5, 6 and 7 put it below. Example: anchor at
 * (100,200) sized 40×20, popup 60×30, ordinal 2 gives x = 100 + 20 - 30 = 90 and y = 200 - 30 =
 * 170.
 */
fun tooltipPosition(popupView: View, anchor: View, divTooltip: TooltipModel, resolver: ValueResolver): Point {
    val location = IntArray(2)
    anchor.getLocationInWindow(location)
    var offsetY = 0
    val point = Point(location[0], location[1])
    val position = divTooltip.position.evaluate(resolver) as TooltipPosition
    val x = point.x
    val dx = when (position.ordinal) {
        0, 1, 7 -> -popupView.width
        2, 6, 8 -> anchor.width / 2 - popupView.width / 2
        3, 4, 5 -> anchor.width
        else -> throw NoWhenBranchMatchedException()
    }
    point.x = x + dx
    val y = point.y
    val dy = when (position.ordinal) {
        0, 4, 8 -> anchor.height / 2 - popupView.height / 2
        1, 2, 3 -> -popupView.height
        5, 6, 7 -> anchor.height
        else -> throw NoWhenBranchMatchedException()
    }
    point.y = y + dy
    val displayMetrics = anchor.resources.displayMetrics
    val shiftedX = point.x
    // The optional offset is converted to pixels with the anchor's display metrics; a missing
    // offset, or a missing x or y component, adds 0 on that axis.
    val offset = divTooltip.offset
    val offsetXDimension = offset?.x
    val offsetX = if (offset != null && offsetXDimension != null) {
        Sizes.toPx(offsetXDimension, displayMetrics, resolver)
    } else {
        0
    }
    point.x = shiftedX + offsetX
    val shiftedY = point.y
    if (offset != null) {
        val offsetYDimension = offset.y
        if (offsetYDimension != null) {
            offsetY = Sizes.toPx(offsetYDimension, displayMetrics, resolver)
        }
    }
    point.y = shiftedY + offsetY
    return point
}

/**
 * The request is attached to the connection before the url is checked; an empty url fails the
 * parameter check, and a malformed one becomes an IllegalArgumentException that keeps the
 * MalformedURLException as its cause.
 */
fun connect(url: String): PageConnection {
    val connection = PageConnection()
    val request = PageRequest()
    connection.request = request
    ParamChecks.notEmptyParam(url, "url")
    try {
        val parsed = URL(url)
        request.url = ValueBuilder(parsed).build()
        return connection
    } catch (e: MalformedURLException) {
        throw IllegalArgumentException(
            Texts.concat(
                "The supplied URL, '", url,
                "', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working-with-urls"
            ),
            e
        )
    }
}

// Copies the array, replacing containers nested deeper than depth with "..."
fun truncateJsonArray(array: JSONArray, depth: Int): JSONArray {
    val result = JSONArray()
    val length = array.length()
    for (index in 0 until length) {
        var value = array.opt(index)
        if (value is JSONObject) {
            // Scalars are copied as they are. With depth 1, [1,[2,[3]]] becomes [1,[2,"..."]]. A
            // negative depth never reaches 0 through decrements, so nothing is truncated.
            value = if (depth != 0) truncateJsonObject(value, depth - 1) else "..."
        } else if (value is JSONArray) {
            value = if (depth != 0) truncateJsonArray(value, depth - 1) else "..."
        }
        result.put(value)
    }
    return result
}

// Copies the object, replacing containers nested deeper than depth with "..."
fun truncateJsonObject(json: JSONObject, depth: Int): JSONObject {
    val result = JSONObject()
    val iterator = json.keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        // Keys are copied in the order the iterator yields them; nested values follow the same
        // depth rule as truncateJsonArray.
        var value = json.opt(key)
        if (value is JSONObject) {
            value = if (depth != 0) truncateJsonObject(value, depth - 1) else "..."
        } else if (value is JSONArray) {
            value = if (depth != 0) truncateJsonArray(value, depth - 1) else "..."
        }
        result.put(key, value)
    }
    return result
}

/**
 * Draws a recorded layer onto the current draw context's canvas, and does nothing if the layer is
 * released. On a hardware canvas impl.draw does the work. On a software canvas the alpha, blend,
 * position, transform and clip are applied by hand and the draw block is run directly. When a
 * parent layer is being drawn, this layer is also registered as one of the parent's dependencies.
 */
fun drawLayer(scope: LayerDrawScope, layer: RenderLayer) {
    val canvas = scope.drawContext().canvas()
    val parentLayer = scope.drawContext().graphicsLayer as RenderLayer?
    if (!layer.released) {
        val impl = layer.impl
        if (!impl.hasDisplayList()) {
            try {
                layer.record()
            } catch (e: Throwable) {
                // recording failures are ignored
            }
        }
        // An unspecified pivot defaults to the center of the layer
        if ((layer.pivotOffset and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            // Size packs width in the upper 32 bits and height in the lower 32 bits, so a 200×100
            // layer gets the pivot (100, 50).
            val size = layer.size
            impl.setPivotOffset(
                com.bumptech.glide.d_2.c((size shr 32).toInt() / 2.0f, (size and 0xffffffffL).toInt() / 2.0f)
            )
        }
        // Runs before the clip step, which reads layer.outline().
        layer.configureOutline()
        val hasShadow = impl.shadowElevation() > 0.0f
        // Z is enabled only for layers that cast a shadow and is disabled again after drawing.
        if (hasShadow) {
            canvas.enableZ()
        }
        val nativeCanvas = NativeCanvases.of(canvas)
        val softwareCanvas = !nativeCanvas.isHardwareAccelerated
        if (softwareCanvas) {
            nativeCanvas.save()
            val topLeft = layer.topLeft
            // topLeft is packed like size, so topLeft (10,20) with size 100×50 gives the rectangle
            // 10,20,110,70 for the saved layer.
            val left = (topLeft shr 32).toInt().toFloat()
            val top = (topLeft and 0xffffffffL).toInt().toFloat()
            val size = layer.size
            val right = (size shr 32).toInt() + left
            val bottom = top + (0xffffffffL and size).toInt()
            val alpha = impl.alpha()
            val blendMode = impl.blendMode()
            // A plain save is used only for full alpha, a blend mode equal to code 3 and a
            // compositing strategy other than code 1; any other combination draws through an
            // offscreen layer using the layer's reusable Paint.
            if (!(alpha < 1.0f) && PaintFactory.blendModeEquals(blendMode, 3) &&
                !CompositingModes.equal(impl.compositingStrategy(), 1)
            ) {
                nativeCanvas.save()
            } else {
                var paint = layer.paint
                if (paint == null) {
                    paint = PaintFactory.newPaint()
                    layer.paint = paint
                }
                paint.setAlpha(alpha)
                paint.setBlendMode(blendMode)
                paint.setColorFilter(null)
                nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint as Paint)
            }
            nativeCanvas.translate(left, top)
            nativeCanvas.concat(impl.matrix())
        }
        // The software path also honours the impl's own clip flag, because no display list applies
        // it there.
        val clip = layer.clip || (softwareCanvas && impl.clip())
        if (clip) {
            canvas.save()
            val outline = layer.outline()
            if (outline is RectOutline) {
                DrawCanvas.clipRect(canvas, outline.bounds())
            } else if (outline is RoundedOutline) {
                // The clip path is kept on the layer and rewound, so repeated draws reuse one path
                // instead of allocating a new one.
                var path = layer.clipPath
                if (path != null) {
                    path.nativePath.rewind()
                } else {
                    path = PaintFactory.newPath()
                    layer.clipPath = path
                }
                PathBuilder.addRoundRect(path, outline.roundRect)
                canvas.clipPath(path, 1)
            } else if (outline is PathOutline) {
                canvas.clipPath(outline.path, 1)
            }
        }
        // The parent must be tracking. Its dependencies are held as a single layer until a second
        // one arrives, at which point both move into a LayerSet. A layer found among the previous
        // dependencies (oldSet or oldSingle) is removed from there and not counted again;
        // otherwise parentUsages is incremented.
        if (parentLayer != null) {
            val tracker = parentLayer.dependencies
            if (!tracker.tracking) {
                throw IllegalArgumentException("Only add dependencies during a tracking")
            }
            val set = tracker.set as LayerSet?
            if (set != null) {
                set.add(layer)
            } else if (tracker.single != null) {
                val newSet = LayerSet()
                val single = tracker.single as RenderLayer?
                newSet.add(single!!)
                newSet.add(layer)
                tracker.set = newSet
                tracker.single = null
            } else {
                tracker.single = layer
            }
            val oldSet = tracker.oldSet as LayerSet?
            val isNew: Boolean
            if (oldSet != null) {
                isNew = !oldSet.remove(layer)
            } else if (tracker.oldSingle !== layer) {
                isNew = true
            } else {
                tracker.oldSingle = null
                isNew = false
            }
            if (isNew) {
                layer.parentUsages++
            }
        }
        // The draw scope is created once per layer. Its density, direction, canvas and size are
        // switched to this layer's values only for the call to drawBlock and then restored, so the
        // scope can be shared between calls.
        if (!NativeCanvases.of(canvas).isHardwareAccelerated) {
            var drawScope = layer.drawScope
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                layer.drawScope = drawScope
            }
            val density = layer.density
            val layoutDirection = layer.layoutDirection
            val drawSize = com.bumptech.glide.d_2.Q(layer.size)
            val drawBlock = layer.drawBlock
            val params = drawScope.drawParams
            val previousDensity = params.density
            val previousDirection = params.layoutDirection
            val previousCanvas = params.canvas
            val previousSize = params.size
            params.density = density
            params.layoutDirection = layoutDirection
            params.canvas = canvas
            params.size = drawSize
            canvas.save()
            drawBlock.invoke(drawScope)
            canvas.restore()
            params.density = previousDensity
            params.layoutDirection = previousDirection
            params.canvas = previousCanvas
            params.size = previousSize
        } else {
            impl.draw(canvas)
        }
        // Undone in reverse order of setup: clip, then Z, then the native save.
        if (clip) {
            canvas.restore()
        }
        if (hasShadow) {
            canvas.disableZ()
        }
        if (softwareCanvas) {
            nativeCanvas.restore()
        }
    }
}

// Walks up the hierarchy and returns the topmost view that has no size yet or waits for layout
fun findTopmostPendingLayoutView(view: View?): View? {
    // result is overwritten at each match while climbing, so the match nearest the root wins. For
    // example, with a sized child, a parent that has requested layout and a sized root, the parent
    // is returned. The climb stops at the first parent that is not a View, and a null input
    // returns null.
    var current = view
    var result: View? = null
    while (current != null) {
        if (!current.hasSize() || current.isLayoutRequested) {
            result = current
        }
        val parent = current.parent
        if (parent is View) {
            current = parent
            continue
        }
        current = null
    }
    return result
}

fun findTooltipAnchor(view: View, id: String): TooltipAnchor? {
    // Every item in this view's tag list is cast to TooltipModel, and the first one whose id
    // matches wins before any child is searched.
    val tag = view.getTag(2131361915)
    val list = if (tag is List<*>) tag else null
    if (list != null) {
        for (item in list) {
            val tooltip = item as TooltipModel
            if (tooltip.id == id) {
                return TooltipAnchor(tooltip, view)
            }
        }
    }
    // Children are searched depth-first in index order and the first match anywhere is returned; a
    // null child at a valid index throws IndexOutOfBoundsException.
    if (view is ViewGroup) {
        var index = 0
        while (index < view.childCount) {
            val next = index + 1
            val childAt = view.getChildAt(index) ?: throw IndexOutOfBoundsException()
            val anchor = findTooltipAnchor(childAt, id)
            if (anchor != null) {
                return anchor
            }
            index = next
        }
    }
    return null
}

/**
 * Reads four optional fields. Each read gets a converter, a validator, the model's default and a
 * type helper, and falls back to the default when it returns null. Every read passes through the
 * logger made from env and json.
 */
fun parseFadeTransition(env: ParsingEnv, json: JSONObject): FadeTransitionModel {
    val logger = Helpers.loggerOf(env, "env", json, "json")
    val toDouble = Converters.toDouble
    val alphaValidator = FadeTransitionModel.alphaValidator
    val alphaDefault = FadeTransitionModel.alphaDefault
    // "alpha" is converted to a double and checked by the model's alpha validator.
    val alphaRead = JsonReaders.readOptionalExpression(
        json, "alpha", toDouble, alphaValidator, logger, alphaDefault, TypeHelpers.doubleType
    )
    val alpha = alphaRead ?: alphaDefault
    val toInt = Converters.toInt
    val durationValidator = FadeTransitionModel.durationValidator
    val durationDefault = FadeTransitionModel.durationDefault
    val intType = TypeHelpers.intType
    // "duration" and "start_delay" share the same int converter and int type helper, but each has
    // its own validator and default.
    val durationRead = JsonReaders.readOptionalExpression(
        json, "duration", toInt, durationValidator, logger, durationDefault, intType
    )
    val duration = durationRead ?: durationDefault
    val fromString = InterpolatorConverters.fromString
    val interpolatorDefault = FadeTransitionModel.interpolatorDefault
    val interpolatorType = FadeTransitionModel.interpolatorTypeHelper
    // The interpolator string is converted by InterpolatorConverters.fromString and accepts any
    // value the conversion produces.
    val interpolatorRead = JsonReaders.readOptionalExpression(
        json, "interpolator", fromString, JsonReaders.alwaysValid, logger, interpolatorDefault, interpolatorType
    )
    val interpolator = interpolatorRead ?: interpolatorDefault
    val startDelayValidator = FadeTransitionModel.startDelayValidator
    val startDelayDefault = FadeTransitionModel.startDelayDefault
    val startDelayRead = JsonReaders.readOptionalExpression(
        json, "start_delay", toInt, startDelayValidator, logger, startDelayDefault, intType
    )
    val startDelay = startDelayRead ?: startDelayDefault
    return FadeTransitionModel(alpha, duration, interpolator, startDelay)
}

// Maps weight and style to a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic
fun typefaceStyleOf(fontWeight: FontWeightValue, fontStyle: Int): Int {
    val threshold = FontWeightValue.boldThreshold
    val comparison = fontWeight.weight.compareTo(threshold.weight)
    var style = 0
    // A weight equal to the threshold already counts as bold, so a threshold weight combined with
    // italic gives 3.
    val isBold = comparison >= 0
    val isItalic = FontStyles.equal(fontStyle, 1)
    if (isItalic && isBold) {
        style = 3
    } else if (isBold) {
        style = 1
    } else if (isItalic) {
        style = 2
    }
    return style
}

/**
 * Cache lookup keyed by resources and theme, then by resource id. An entry is returned only if it
 * was stored with an equal configuration and the same theme hash (0 for a null theme); otherwise
 * it is removed. On a miss, the value is resolved, inflated from XML if possible and cached;
 * otherwise FrameworkColors handles it.
 */
fun getColorStateListCompat(context: Context, resId: Int): ColorStateList? {
    val resources = context.resources
    val theme = context.theme
    val key = ThemeKey(resources, theme)
    val lock = ColorCache.lock
    val cached: ColorStateList? = synchronized(lock) {
        // An empty SparseArray is treated the same as having no entries for this key.
        val array = ColorCache.cache.get(key) as SparseArray<*>?
        if (array != null && array.size() > 0) {
            val entry = array.get(resId) as CachedColorEntry?
            if (entry != null) {
                if (entry.configuration.equals(resources.configuration) &&
                    (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())
                ) {
                    return@synchronized entry.value
                }
                array.remove(resId)
            }
        }
        null
    }
    var result = cached
    if (result == null) {
        // A TypedValue is kept per thread, so repeated lookups do not allocate one each time.
        val threadValue = ColorCache.typedValue
        var value = threadValue.get() as TypedValue?
        if (value == null) {
            value = TypedValue()
            threadValue.set(value)
        }
        resources.getValue(resId, value, true)
        val type = value.type
        var list: ColorStateList? = null
        // Plain color values are left to the framework
        if (type < 28 || type > 31) {
            val xml = resources.getXml(resId)
            try {
                // An inflation failure is logged and list stays null, which sends the lookup to
                // FrameworkColors below.
                list = ColorInflater.inflate(resources, xml, theme)
            } catch (e: Exception) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
            }
        }
        if (list != null) {
            // The lock is taken again only for the insert, so two threads missing at the same time
            // can both inflate the same id.
            synchronized(ColorCache.lock) {
                val map = ColorCache.cache
                var array = map.get(key) as SparseArray<CachedColorEntry>?
                if (array == null) {
                    array = SparseArray()
                    map.put(key, array)
                }
                array.append(resId, CachedColorEntry(list, key.resources.configuration, theme))
                result = list
            }
        } else {
            result = FrameworkColors.get(resources, resId, theme)
        }
    }
    return result
}

fun getDrawableCompat(context: Context, resId: Int): Drawable? {
    return t0_2.c().e(context, resId)
}

// Indices start until start + count, reversed for right-to-left layouts
fun View.directionalRange(start: Int, count: Int): IntProgression {
    // Example: start 2 and count 3 give 2,3,4 normally and 4,3,2 in RTL; count 0 gives an empty
    // range in both directions.
    val rtl = isRtl()
    var end = count + start
    val range: IntProgression
    if (rtl) {
        end--
        range = IntProgression.fromClosedRange(end, start, -1)
    } else {
        range = start until end
    }
    return range
}

fun keyOf(event: KeyEvent): Long {
    return KeyCodes.toKey(event.keyCode)
}

/**
 * KeyEvent.ACTION_DOWN (0) maps to 2, ACTION_UP (1) maps to 1, and any other action maps to 0.
 */
fun keyEventTypeOf(event: KeyEvent): Int {
    val action = event.action
    val type: Int
    if (action != 0) {
        type = if (action != 1) 0 else 1
    } else {
        type = 2
    }
    return type
}

/**
 * XORs the high and low 32-bit halves and keeps the low half: 0x0000000100000002 gives 1 xor 2 =
 * 3.
 */
fun hashLong(value: Long): Int {
    return (value xor (value ushr 32)).toInt()
}

/**
 * Subclasses supply previousBoundary and nextBoundary, which return -1 when there is none; the
 * four directional queries are built from these two.
 */
abstract class SegmentFinderBase : SegmentFinder {

    /**
     * A boundary before offset counts as an end only if another boundary precedes it. With
     * boundaries 0, 5 and 10, offset 7 gives 5, but offset 3 gives -1 because nothing precedes 0.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val previous = previousBoundary(offset)
        if (previous == -1) {
            return -1
        }
        return if (previousBoundary(previous) == -1) -1 else previous
    }

    /**
     * A boundary after offset counts as a start only if another boundary follows it. With
     * boundaries 0, 5 and 10, offset 3 gives 5, and offset 7 gives -1.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val next = nextBoundary(offset)
        if (next == -1) {
            return -1
        }
        return if (nextBoundary(next) == -1) -1 else next
    }

    override fun nextEndBoundary(offset: Int): Int {
        return nextBoundary(offset)
    }

    override fun previousStartBoundary(offset: Int): Int {
        return previousBoundary(offset)
    }

    abstract fun previousBoundary(offset: Int): Int

    abstract fun nextBoundary(offset: Int): Int

    companion object {
        /**
         * JvmField companion fields are single static slots shared by every subclass instance;
         * both stay null until something assigns them.
         */
        @JvmField
        var primaryIcon: VectorImage? = null

        @JvmField
        var secondaryIcon: VectorImage? = null
    }
}

// Inlined library code (navigation-compose rememberNavController: rememberSaveable of the NavHostController with its Saver) replaced in the program by the real call; moved here as found.
    val navigators = arrayOf<NavigatorEntry>()
    /**
     * The context read from the composition is captured by both the restore lambda and the create
     * lambda; the save and restore lambdas are paired in a ValueBuilder, and the result is cast to
     * NavHost.
     */
    val localContext = composer.consume(LocalContext) as Context
    val saveKeys = Arrays.copyOf(navigators, 0)
    val saveLambda = NavSaveLambda.instance
    val restoreLambda = NavRestoreLambda(localContext, 0)
    val navHost = com.bumptech.glide.c_2.U(
        saveKeys, ValueBuilder(saveLambda, restoreLambda), NavCreateLambda(localContext, 0), composer, 72, 4
    ) as NavHost
    composer.end(false)

// Inlined library code (compose-runtime rememberCoroutineScope: the remembered composition-scoped scope holder) replaced in the program by the real call; moved here as found.
    var scopeHolder = composer.rememberedValue()
    /**
     * On the first composition the slot holds the empty marker, so a scope holder is created and
     * remembered; later recompositions get the same holder back and therefore the same coroutine
     * scope.
     */
    if (scopeHolder == empty) {
        val compositionScope = RuntimeHelpers.createCompositionScope(composer)
        val holder = ScopeHolder(compositionScope)
        composer.updateRememberedValue(holder)
        scopeHolder = holder
    }
    val coroutineScope = (scopeHolder as ScopeHolder).scope

// Inlined library code (material SnackbarHostState constructor: its Mutex and current-snackbar state) replaced in the program by the real call; moved here as found.
        Locks.create()
        /**
         * Starts the state with null under the structural equality policy.
         */
        RuntimeHelpers.stateOf(null, RuntimeToken.structuralPolicy)

// Inlined library code (foundation-layout Modifier.systemBarsPadding: its composed modifier) replaced in the program by the real call; moved here as found.
    val drawerModifier = ModifierComposition.composed(modifier, InspectorDefaults.noInfo, ModifierFactoryLambda(3, 1))
