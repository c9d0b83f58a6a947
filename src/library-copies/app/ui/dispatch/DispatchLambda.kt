/*
 * Puts many small callbacks into one Function1 class. Each instance holds a target, a case number
 * and an argument, and invoke chooses its behaviour by the case number. It casts the target, the
 * argument and the incoming value to the types that case expects. The cases cover text-field key
 * handling and its context menu, disposal of input sessions, frame callbacks and handler
 * runnables, composition content updates, bottom-sheet anchor and accessibility updates, and
 * binding of Div properties onto Android views. A case whose target, argument or value has another
 * type fails with a cast exception when it is invoked.
 */
package app.ui.dispatch

import actions.ActionLambda
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.Lifecycle
import binding.DivBinder
import binding.VisibilityAwareAdapter
import checks.Checks
import composable.ComposableLambda
import conversions.DivConversions
import div.ContainerDiv
import div.Div
import div.DivAction
import div.DivImageScale
import div.DivKeyboardType
import div.DivOrientation
import div.DivStateItem
import div.DivVisibility
import expressions.ExpressionResolver
import focus.FocusController
import geometry.PackedSize
import gesture.GestureMode
import images.BitmapImage
import images.DrawableImage
import images.LoadedImage
import input.KeyEventWrapper
import input.KeyEvents
import interaction.InteractionHandle
import java.lang.reflect.Field
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mask.MaskedValue
import menu.MenuScope
import menu.MenuState
import placeholder.PlaceholderView
import platform.AndroidClipboard
import platform.ChoreographerDispatcher
import platform.CompositionContent
import platform.ConfigurationCallbacks
import platform.FrameClock
import platform.InputSessionHandle
import platform.InputSessionScope
import platform.KeyboardControllerImpl
import platform.MemoryCallbacks
import platform.ViewTreeOwners
import platform.WrappedComposition
import pointer.PointerChange
import runtime.StateHolder
import scopes.ScopeHandle
import selection.MenuAction
import selection.SelectionManager
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsConfig
import sheet.Anchors
import sheet.MutatorMutexHolder
import sheet.SheetAction
import sheet.SheetState
import sheet.SheetValue
import storage.NoOpHandler
import storage.RawJsonStatement
import text.DisposableResult
import text.HandleState
import text.InputHandler
import text.KeyMapping
import text.MenuItemKey
import text.TextFieldState
import textrange.TextRanges
import values.IntValues
import variables.VariableStore
import viewcompat.AccessibilityProperty
import viewcompat.ViewCompatHelper
import views.BindingTarget
import views.ClippingView
import views.DivImageView
import views.DivInputView
import views.LinearContainerView
import views.LoadableImage
import views.WrapContainerView
import widgets.ImageViewBase

/**
 * The three fields are read-only, so one instance can be invoked many times, and each call acts
 * only on those fields and the value passed in.
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val argument: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the case 27 instance, with the binder as target and the resolver as argument.
     */
    constructor(
        binder: DivBinder,
        variables: VariableStore,
        resolver: ExpressionResolver,
        view: BindingTarget
    ) : this(binder, 27, resolver)

    /**
     * The unchecked casts to generic types in cases 9, 10, 14, 17, 24 and 29+ need this
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        fun unit() = Unit

        // Every case number outside 0 to 28, negative ones included, reaches the final branch,
        // which handles the call as a visibility change for an adapter item.
        when (caseIndex) {
            0 -> {
                // Cancels a pending runnable posted on the scheduler's handler;
                // Handler.removeCallbacks does nothing if that runnable is not queued.
                val holder = target as HandlerScheduler
                holder.handler.removeCallbacks(argument as Runnable)
                return unit()
            }
            1 -> {
                var handled = false
                val event: KeyEvent = (value as KeyEventWrapper).nativeEvent
                val owner = target as TextFieldState
                // The back key clears the selection only while the field's handle state is
                // Selection and KeyEvents.type reports 1; in every other case the result is false,
                // so the event goes on to other handlers.
                if (owner.handleState() == HandleState.Selection && event.keyCode == KeyEvent.KEYCODE_BACK &&
                    IntValues.same(KeyEvents.type(event), 1)
                ) {
                    val requester = argument as SelectionManager
                    requester.deselect(null)
                    handled = true
                }
                return handled
            }
            2 -> {
                var handled = false
                val event: KeyEvent = (value as KeyEventWrapper).nativeEvent
                val dev: InputDevice? = event.device
                // Only events from a non-virtual device that supports source 513, with
                // KeyEvents.type 2 and an event source other than 257, are looked at; any other
                // event returns false.
                if (dev != null && dev.supportsSource(513) &&
                    !dev.isVirtual && IntValues.same(KeyEvents.type(event), 2) &&
                    event.source != 257
                ) {
                    val owner = target as FocusController
                    // Each of the first four key checks passes its own argument to the focus owner
                    // and returns its answer; the fifth shows the keyboard controller when one
                    // exists and counts as handled either way.
                    if (KeyMapping.isKey(19, event)) {
                        handled = (owner as b_2).d(5)
                    } else if (KeyMapping.isKey(20, event)) {
                        handled = (owner as b_2).d(6)
                    } else if (KeyMapping.isKey(21, event)) {
                        handled = (owner as b_2).d(3)
                    } else if (KeyMapping.isKey(22, event)) {
                        handled = (owner as b_2).d(4)
                    } else if (KeyMapping.isKey(23, event)) {
                        val keyboard = (argument as TextFieldState).keyboardController
                        if (keyboard != null) {
                            (keyboard as KeyboardControllerImpl).show()
                        }
                        handled = true
                    }
                }
                return handled
            }
            // Returns a DisposableResult tagged 0 that holds the state holder and the interaction
            // handle; cases 4 and 5 return the same type with tags 1 and 2.
            3 -> return DisposableResult(
                target as StateHolder, 0, argument as InteractionHandle
            )
            4 -> {
                val context = target as Context
                val ctx = context.applicationContext
                val callback = argument as ConfigurationCallbacks
                // The callback is registered on the application context, while the result keeps
                // the given context and the callback under tag 1.
                ctx.registerComponentCallbacks(callback)
                return DisposableResult(context, 1, callback)
            }
            5 -> {
                val context = target as Context
                val ctx = context.applicationContext
                val listener = argument as MemoryCallbacks
                ctx.registerComponentCallbacks(listener)
                return DisposableResult(context, 2, listener)
            }
            6 -> {
                val session = target as InputSessionHandle
                // Marking the session disposed, closing the delegate connection and clearing both
                // references all happen under the session lock, so other code holding the lock
                // never sees them half done; stopInput runs after the lock is released.
                synchronized(session.lock) {
                    session.disposed = true
                    val wrapper = session.connection
                    if (wrapper != null) {
                        val connection: InputConnection? = wrapper.delegate
                        if (connection != null) {
                            wrapper.close(connection)
                            wrapper.delegate = null
                        }
                    }
                    session.connection = null
                }
                (argument as InputSessionScope).service.manager.stopInput()
                return unit()
            }
            7 -> {
                val clock = target as FrameClock
                val callback = argument as Choreographer.FrameCallback
                // The clock's callback list is guarded by its lock, so removal takes that same
                // lock.
                synchronized(clock.lock) {
                    clock.callbacks.remove(callback)
                }
                return unit()
            }
            8 -> {
                val holder = target as ChoreographerDispatcher
                val callback = argument as Choreographer.FrameCallback
                (holder.choreographer as Choreographer).removeFrameCallback(callback)
                return unit()
            }
            9 -> {
                val owners = value as ViewTreeOwners
                val composeHolder = target as WrappedComposition
                // A disposed composition ignores new owners, and its content is neither stored nor
                // applied.
                if (!composeHolder.disposed) {
                    val state = owners.lifecycleOwner.lifecycle()
                    val action = argument as Function2<Any?, Any?, Any?>
                    composeHolder.lastContent = action
                    // The first call only records the lifecycle and registers the composition as
                    // its observer; later calls set the wrapped content at once, but only when the
                    // lifecycle is at least CREATED.
                    if (composeHolder.addedLifecycle == null) {
                        composeHolder.addedLifecycle = state
                        state.addObserver(composeHolder)
                    } else if (state.currentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        val wrapper = CompositionContent(composeHolder, action, 1)
                        val content = ComposableLambda(-2000640158, wrapper, true)
                        composeHolder.original.setContent(content)
                    }
                }
                return unit()
            }
            10 -> {
                // Used as a regex replacement: the first match start goes into target once,
                // because -1 marks it unset, and the end just past the latest match goes into
                // argument. For matches at 3..5 and 9..10 the target ends at 3 and the argument at
                // 11, and the empty return deletes every match.
                val event = value as MatchResult
                val opened = target as Ref.IntRef
                if (opened.element == -1) opened.element = event.range.first
                (argument as Ref.IntRef).element = event.range.last + 1
                return ""
            }
            11 -> {
                val results = value as MutableList<Any?>
                val handler = NoOpHandler.DEFAULT
                val rawJsons = argument as List<*>
                // Each call appends one more statement built from the same raw JSON list with the
                // default handler.
                results.add(RawJsonStatement(rawJsons, handler))
                return unit()
            }
            12 -> {
                val timedEvent = value as PointerChange
                val start = timedEvent.position
                val mode = argument as GestureMode
                // The pointer change is consumed only when the input handler reports that it
                // handled the position in this gesture mode.
                if ((target as InputHandler).handle(start, mode)) {
                    timedEvent.consume()
                }
                return unit()
            }
            13 -> {
                val scope = value as MenuScope
                val requester = target as SelectionManager
                // Menu keys 1 to 4 pair with MenuAction kinds 0 to 3; key 1 needs a non-collapsed
                // selection in an editable field, and key 2 needs only a selection.
                val hasSelection = !TextRanges.isCollapsed(requester.value().selection)
                val editable = requester.editable
                val canCut = hasSelection && (editable.value as Boolean)
                val menuState = argument as MenuState
                MenuScope.item(scope, MenuItemKey(1, 0), canCut, MenuAction(menuState, requester, 0))
                MenuScope.item(scope, MenuItemKey(2, 0), hasSelection, MenuAction(menuState, requester, 1))
                val canPaste = if (editable.value as Boolean) {
                    val holder = requester.clipboard
                    if (holder != null) {
                        val clipDescription: ClipDescription? =
                            (holder as AndroidClipboard).clipboardManager.primaryClipDescription
                        clipDescription?.hasMimeType("text/*") ?: false
                    } else false
                } else false
                MenuScope.item(scope, MenuItemKey(3, 0), canPaste, MenuAction(menuState, requester, 2))
                // "select all" is offered while the selection does not already cover the whole text
                val canSelectAll =
                    TextRanges.length(requester.value().selection) != requester.value().annotatedString.text.length
                MenuScope.item(scope, MenuItemKey(4, 0), canSelectAll, MenuAction(menuState, requester, 3))
                return unit()
            }
            14 -> {
                val size = PackedSize((value as PackedSize).packedValue)
                // The target function turns the new size into the anchor set for the sheet.
                val region = (target as Function1<Any?, Any?>).invoke(size) as Anchors
                val chain = argument as SheetState
                var newTarget = SheetValue.Collapsed
                // With target ordinal 0 the sheet stays Collapsed; with ordinal 1 it moves to
                // Expanded only if the new anchors contain Expanded, otherwise it falls back to
                // Collapsed.
                when ((chain.draggableState.targetValue.value as SheetValue).ordinal) {
                    0 -> {}
                    1 -> if (region.anchors.containsKey(SheetValue.Expanded)) newTarget = SheetValue.Expanded
                    else -> throw NoWhenBranchMatchedException()
                }
                val onEntry = chain.draggableState
                // Work is done only when the anchors really changed, so a repeated size with equal
                // anchors leaves the sheet untouched.
                if (onEntry.anchors() != region) {
                    onEntry.anchorsState.value = region
                    val onExit = ActionLambda(onEntry, 12, newTarget)
                    val lock = (onEntry.mutex as MutatorMutexHolder).lock
                    // If the mutex is free, the ActionLambda update runs while holding it and is
                    // always unlocked; if another mutation holds it, only the target is updated,
                    // without waiting.
                    val locked = lock.tryLock(null)
                    if (locked) {
                        try {
                            onExit.invoke()
                        } finally {
                            lock.unlock(null)
                        }
                    }
                    if (!locked) onEntry.updateTarget(newTarget)
                }
                return unit()
            }
            15 -> {
                val config = value as SemanticsConfig
                val owner = target as SheetState
                // Accessibility actions are offered only when the sheet has more than one anchor:
                // a Collapsed sheet gets expand (SheetAction kind 0), and any other value gets
                // collapse (kind 1).
                if (owner.draggableState.anchors().anchors.size > 1) {
                    val current = owner.draggableState.currentValue.value
                    val scope = argument as ScopeHandle
                    if (current === SheetValue.Collapsed) {
                        val state = SheetAction(owner, scope, 0)
                        config.set(SemanticsActions.expand, AccessibilityAction(null, state))
                    } else {
                        val state = SheetAction(owner, scope, 1)
                        config.set(SemanticsActions.collapse, AccessibilityAction(null, state))
                    }
                }
                return unit()
            }
            16 -> {
                val div = value as Div
                if (div is ContainerDiv) {
                    // Only container divs contribute; their evaluated items are appended to the
                    // end of the target deque.
                    val item = div.value.itemsExpression.evaluate(argument as ExpressionResolver)
                    (target as ArrayDeque<Any?>).addLast(item)
                }
                // The result is true for every div, container or not.
                return java.lang.Boolean.TRUE
            }
            17 -> {
                val image = value as LoadedImage
                (target as Function1<Any?, Any?>).invoke(image)
                ((argument as LoadableImage) as ImageViewBase).setTag(2131361870, null)
                return unit()
            }
            18 -> {
                val description = value as String
                val cachedField: Field? = ViewCompatHelper.cachedField
                // The description string is written onto the argument view through an
                // AccessibilityProperty built with these fixed parameters.
                AccessibilityProperty(2131362132, CharSequence::class.java, 64, 30, 1)
                    .set(argument as View, description)
                return unit()
            }
            19 -> {
                val needsClipping = value as Boolean
                val group: View = argument as ViewGroup
                (group as ClippingView).setNeedClipping(needsClipping)
                val parent: ViewParent? = group.parent
                // Turning clipping off also turns off child clipping on a ViewGroup parent;
                // turning it on leaves the parent as it is.
                if (!needsClipping && parent is ViewGroup) {
                    parent.setClipChildren(false)
                }
                return unit()
            }
            20 -> {
                val orientation = value as DivOrientation
                // HORIZONTAL maps to 0 and every other orientation to 1; case 21 uses the same
                // mapping for wrap direction.
                val mode = when (orientation) {
                    DivOrientation.HORIZONTAL -> 0
                    else -> 1
                }
                (target as LinearContainerView).setOrientation(mode)
                return unit()
            }
            21 -> {
                val orientation = value as DivOrientation
                val mode = when (orientation) {
                    DivOrientation.HORIZONTAL -> 0
                    else -> 1
                }
                (target as WrapContainerView).setWrapDirection(mode)
                return unit()
            }
            22 -> {
                val imageScale = value as DivImageScale
                // The Div scale is converted to the view's own scale type before it is applied.
                val scale = DivConversions.toImageScale(imageScale)
                (argument as DivImageView).setImageScale(scale)
                return unit()
            }
            23 -> {
                val inputType = value as DivKeyboardType
                // Each keyboard type ordinal maps to a fixed input-type integer; horizontal
                // scrolling is turned off only for MULTI_LINE_TEXT.
                val type = when (inputType.ordinal) {
                    0 -> 1
                    1 -> 131073
                    2 -> 3
                    3 -> 12290
                    4 -> 33
                    5 -> 17
                    6 -> 129
                    else -> throw NoWhenBranchMatchedException()
                }
                val b = argument as DivInputView
                b.setInputType(type)
                b.setHorizontallyScrolling(inputType != DivKeyboardType.MULTI_LINE_TEXT)
                return unit()
            }
            24 -> {
                val state = value as MaskedValue?
                (target as Ref.ObjectRef<Any?>).element = state
                if (state != null) {
                    val txt = state.displayText()
                    val b = argument as DivInputView
                    b.setText(txt)
                    b.setSelection(state.cursorPosition)
                }
                return unit()
            }
            25 -> {
                val newText = value as String
                val name = (target as Ref.ObjectRef<*>).element
                // New text is written only after the reference holds a variable name; until then
                // edits are dropped.
                if (name != null) {
                    (argument as VariableStore).update(name as String, newText)
                }
                return unit()
            }
            26 -> {
                val event = value as DivStateItem
                // True when the state item's evaluated id equals the argument string.
                return event.stateId.evaluate(target as ExpressionResolver) == argument as String
            }
            27 -> {
                val u = value as DivAction
                val t0 = target as DivBinder
                val loader = t0.imageLoader
                val resolver = argument as ExpressionResolver
                val url = u.url
                // Only an action whose URL evaluates to a non-null Uri leads to the check on the
                // image loader's provider value.
                if ((if (url != null) url.evaluate(resolver) as Uri? else null) != null) {
                    Checks.requireValue(loader.provider.get())
                }
                return unit()
            }
            28 -> {
                val img = value as LoadedImage?
                if (img != null) {
                    val view = argument as ImageView
                    view.visibility = View.VISIBLE
                    if (img is DrawableImage) view.setImageDrawable(img.drawable)
                    else if (img is BitmapImage) view.setImageBitmap(img.bitmap)
                }
                (target as PlaceholderView).visibility = if (img != null) View.INVISIBLE else View.VISIBLE
                return unit()
            }
            else -> {
                val visibility = value as DivVisibility
                val sw = target as VisibilityAwareAdapter
                val visibilityMap = sw.visibilityMap
                val item = argument as IndexedValue<*>
                // An item missing from the map counts as not visible, and any visibility other
                // than GONE counts as visible.
                val wasVisible = (visibilityMap[item.value] as Boolean?) ?: false
                val isVisible = visibility != DivVisibility.GONE
                val visibleItems = sw.visibleItems
                // Items are kept in order of their original index. With visible indices 0, 2 and
                // 5, item 3 stops at 5, giving idx 2 and the list 0, 2, 3, 5. Item 7 runs past the
                // end, so idx is -1 and it is appended at size 3.
                if (!wasVisible && isVisible) {
                    // insert before the first visible item with a larger original index
                    var idx = 0
                    val result = visibleItems.iterator()
                    while (true) {
                        if (!result.hasNext()) {
                            idx = -1
                            break
                        }
                        if ((result.next() as IndexedValue<*>).index > item.index) break
                        idx++
                    }
                    val targetIndex = if (idx != -1) idx else visibleItems.size
                    visibleItems.add(targetIndex, item)
                    sw.onItemInserted(targetIndex)
                } else if (wasVisible && !isVisible) {
                    // A hidden item is removed at its current position, and the adapter is told
                    // about that position; an unchanged visibility touches neither the list nor
                    // the adapter.
                    val targetIndex = visibleItems.indexOf(item)
                    visibleItems.removeAt(targetIndex)
                    sw.onItemRemoved(targetIndex)
                }
                // The map is updated after the list, so the next change compares against this
                // call's result.
                visibilityMap[item.value] = isVisible
                return unit()
            }
        }
    }
}
