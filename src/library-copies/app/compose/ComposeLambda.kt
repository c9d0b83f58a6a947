// Library copies moved out of the build from src/main/java/app/compose/ComposeLambda.kt; not compiled.
package app.compose

import A0.N_2
import A0.O_2
import A0.k0_2
import A0.w_2
import A0.z_2
import M.L2_2
import M.M1_2
import M.S2_2
import M.i1_2
import M.p2
import M.u1_2
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import kotlin.jvm.internal.Ref

// class ComposeLambda, secondary constructor (kind 7):

    constructor(enabled: Boolean, scope: w.X_2, content: Y.a_2) : this(scope, 7, content)
// ComposeLambda.invoke(), local used only by the moved kinds:
        val modifier = d0.l_2.b
// ComposeLambda.invoke(), branches of when (kind):
            0 -> {
                // Kinds 0, 2, 4 to 11, 14, 16 and 19 take the composer as p1 and an Int flags
                // value as p2. Each tests the low bits of p2 together with composer.A() to choose
                // between calling composer.P() and running the body.
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    // The flag is read once, so the value recorded with Y and h and the branch
                    // taken below all use the same snapshot of f.value.
                    val visible = (primary as z_2).f.value as Boolean
                    composer.Y(visible)
                    val changed = composer.h(visible)
                    composer.V(-869707859)
                    // When visible, the content in secondary is invoked with the composer and 0.
                    // Otherwise composer.o receives the result of h instead, so nothing is emitted
                    // for the content.
                    if (visible) {
                        (secondary as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        composer.o(changed)
                    }
                    // r(false) and u() run on both paths, so they close what Y and V opened
                    // whether or not the content ran.
                    composer.r(false)
                    composer.u()
                }
            }

            1 -> {
                // Both numbers are narrowed to Float. For example, p1 = 3 and p2 = 4.5 give x =
                // 3.0f and y = 4.5f, which are written to state.i and state.j.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val state = (primary as H.r_2).a
                state.i.h(x)
                state.j.h(y)
                (secondary as Ref.FloatRef).element = x
            }

            2 -> {
                val composer = p1 as Q.r_2
                // This kind masks with 0xb instead of 3, which also takes bit 3 into account. For
                // p2 = 10, 10 and 0xb is 10, so the body runs, whereas a mask of 3 would give 2.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.A()) {
                    composer.P()
                } else {
                    // The b field of the H.S_2 held in secondary is passed as the first argument
                    // of the three-argument content in primary.
                    val value = (secondary as H.S_2).b
                    (primary as Function3<Any?, Any?, Any?, Any?>).invoke(value, composer, 0)
                }
            }

            3 -> {
                val view = p1 as View
                val event = p2 as MotionEvent
                // Touch feedback only plays for a view that is enabled, clickable and has a click
                // listener. Any other view gets no animation.
                if (view.isEnabled && view.isClickable && view.hasOnClickListeners()) {
                    // MotionEvent action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and
                    // ACTION_CANCEL. A cancelled touch therefore plays the same release animation
                    // as a lift, and other actions such as moves play nothing.
                    when (event.action) {
                        0 -> {
                            // Either animation may be null, and a null one is skipped without
                            // touching the view.
                            val pressAnimation = primary as Animation?
                            if (pressAnimation != null) {
                                view.startAnimation(pressAnimation)
                            }
                        }

                        1, 3 -> {
                            val releaseAnimation = secondary as Animation?
                            if (releaseAnimation != null) {
                                view.startAnimation(releaseAnimation)
                            }
                        }
                    }
                }
            }

            4 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    val label = q7.a_2.y(2131820753, composer)
                    val sized = androidx.compose.foundation.layout.d_2.m(
                        primary as d0.o_2, M.k_2.a, Float.NaN, M.k_2.b, Float.NaN
                    )
                    // The semantics lambda is rebuilt only when the label differs from the stored
                    // one or the slot is still empty. Otherwise the instance kept by f0 is reused,
                    // so the modifier chain receives the same object across passes.
                    val changed = composer.g(label)
                    var cached = composer.K()
                    if (changed || cached === emptySlot) {
                        cached = C6.a_2(label, 3)
                        composer.f0(cached)
                    }
                    // The lambda is applied to the shared modifier with false, and the result is
                    // appended to the sized modifier with v0.
                    val withSemantics = sized.v0(J0.k_2.a(modifier, false, cached as (Any?) -> Unit))
                    val measurePolicy = w.q_2.e(d0.b_2.b, true)
                    val hash = composer.P
                    val locals = composer.n()
                    val materialized = d0.a_2.d(composer, withSemantics)
                    val factory = C0.j_2.b
                    // emit the layout node
                    if (composer.a !is Q.e_2) {
                        Q.d_2.K()
                        throw NullPointerException()
                    }
                    // The calls from Z through r(true) follow a fixed order. The node is created
                    // or reused, the measure policy and locals are written, the hash is written
                    // when needed, and the materialized modifier is written. Only then is the
                    // child content invoked. Kinds 5, 7 and 11 repeat this sequence.
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    Q.d_2.W(composer, measurePolicy, C0.j_2.f)
                    Q.d_2.W(composer, locals, C0.j_2.e)
                    val setHash = C0.j_2.g
                    // The hash is pushed through d.b_2.r only on the composer.O path or when the
                    // stored value differs. An unchanged hash therefore costs no write.
                    if (composer.O || composer.K() != hash) {
                        d.b_2.r(hash, composer, hash, setHash)
                    }
                    Q.d_2.W(composer, materialized, C0.j_2.d)
                    (secondary as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // r(true) follows the child content, so the children are emitted inside this
                    // node.
                    composer.r(true)
                }
            }

            5 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    // The shared modifier is sized with M.w_2.b and M.w_2.c first, and the padding
                    // values from primary are applied to that result.
                    val padded = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.d_2.a(modifier, M.w_2.b, M.w_2.c),
                        primary as w.L_2
                    )
                    val rowPolicy = w.P_2.a(w.l_2.e, d0.b_2.l, composer, 54)
                    val hash = composer.P
                    val locals = composer.n()
                    val materialized = d0.a_2.d(composer, padded)
                    val factory = C0.j_2.b
                    // emit the layout node
                    if (composer.a !is Q.e_2) {
                        Q.d_2.K()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    Q.d_2.W(composer, rowPolicy, C0.j_2.f)
                    Q.d_2.W(composer, locals, C0.j_2.e)
                    val setHash = C0.j_2.g
                    if (composer.O || composer.K() != hash) {
                        d.b_2.r(hash, composer, hash, setHash)
                    }
                    Q.d_2.W(composer, materialized, C0.j_2.d)
                    (secondary as Function3<Any?, Any?, Any?, Any?>).invoke(w.S_2.a, composer, 6)
                    composer.r(true)
                }
            }

            6 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    // The j field of the S2_2 held in primary is passed with the Y.a_2 content in
                    // secondary to L2_2.a.
                    L2_2.a((primary as S2_2).j, secondary as Y.a_2, composer, 0)
                }
            }

            7 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    // Here the shared modifier is both the base of the size call and appended
                    // after it with v0.
                    val sized = androidx.compose.foundation.layout.d_2.m(
                        modifier, u1_2.b, Float.NaN, M.a0_2.b, Float.NaN
                    ).v0(modifier)
                    val alignmentLine = w.a0_2.a
                    val role = D0.p_2.j
                    val scope = primary as w.X_2
                    // The w.X_2 scope from primary is wrapped in w_2(8, scope) and attached to the
                    // sized modifier with role D0.p_2.j. When built through the secondary
                    // constructor, primary is the scope and secondary the content.
                    val withSemantics = d0.a_2.b(sized, role, w_2(8, scope))
                    val columnPolicy = w.v_2.a(w.l_2.c, d0.b_2.n, composer, 0)
                    val hash = composer.P
                    val locals = composer.n()
                    val materialized = d0.a_2.d(composer, withSemantics)
                    val factory = C0.j_2.b
                    // emit the layout node
                    if (composer.a !is Q.e_2) {
                        Q.d_2.K()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    Q.d_2.W(composer, columnPolicy, C0.j_2.f)
                    Q.d_2.W(composer, locals, C0.j_2.e)
                    val setHash = C0.j_2.g
                    if (composer.O || composer.K() != hash) {
                        d.b_2.r(hash, composer, hash, setHash)
                    }
                    Q.d_2.W(composer, materialized, C0.j_2.d)
                    (secondary as Function3<Any?, Any?, Any?, Any?>).invoke(w.x_2.a, composer, 6)
                    composer.r(true)
                }
            }

            8 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    // secondary must be non-null. The !! throws a NullPointerException before the
                    // content in primary is invoked.
                    val sheetState = (secondary as p2?)!!
                    (primary as Function3<Any?, Any?, Any?, Any?>).invoke(sheetState, composer, 0)
                }
            }

            9 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.A()) {
                    composer.P()
                } else {
                    val content = (primary as W2.n_2).l
                    // The l content of the W2.n_2 in primary is invoked with the V2.h_2 in
                    // secondary and flags 8.
                    content.invoke(secondary as V2.h_2, composer, 8)
                }
            }

            10 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.A()) {
                    composer.P()
                } else {
                    val backStackEntry = primary as V2.h_2
                    // The destination is taken from the c field of the back-stack entry and cast
                    // to W2.h_2. Its k content receives the p.h_2 from secondary, the entry itself
                    // and flags 72.
                    val destination = backStackEntry.c as W2.h_2
                    destination.k.e(secondary as p.h_2, backStackEntry, composer, 72)
                }
            }

            11 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    val base = J0.k_2.a(modifier, false, a1.b_2.i)
                    val popupLayout = primary as a1.r_2
                    // The position callback is remembered and rebuilt only when popupLayout is a
                    // different instance than last time.
                    val changed = composer.i(popupLayout)
                    var cached = composer.K()
                    if (changed || cached === emptySlot) {
                        cached = a1.g_2(popupLayout, 1)
                        composer.f0(cached)
                    }
                    // The second argument is 1.0f when the popup can calculate its position and
                    // 0.0f otherwise.
                    val positioned = android.support.v4.media.session.b_2.k(
                        androidx.compose.ui.layout.a_2.e(base, cached as (Any?) -> Unit),
                        if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                    )
                    val content = secondary as Q.Y_2
                    // The child content is wrapped under key 606497925 and invoked as the node's
                    // child only after the node's fields are set.
                    val popupContent = Y.b_2.c(606497925, composer, i1_2(content, 3))
                    val measurePolicy = a1.d_2.c
                    val hash = composer.P
                    val locals = composer.n()
                    val materialized = d0.a_2.d(composer, positioned)
                    val factory = C0.j_2.b
                    // emit the layout node
                    if (composer.a !is Q.e_2) {
                        Q.d_2.K()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    Q.d_2.W(composer, measurePolicy, C0.j_2.f)
                    Q.d_2.W(composer, locals, C0.j_2.e)
                    val setHash = C0.j_2.g
                    if (composer.O || composer.K() != hash) {
                        d.b_2.r(hash, composer, hash, setHash)
                    }
                    Q.d_2.W(composer, materialized, C0.j_2.d)
                    popupContent.invoke(composer, 6)
                    composer.r(true)
                }
            }

            14 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    // primary is the item-content factory. Its b function yields the current item
                    // provider on each call, so the provider is fetched fresh on each composition.
                    val itemContentFactory = primary as androidx.compose.foundation.lazy.layout.u
                    val itemProvider =
                        itemContentFactory.b.invoke() as androidx.compose.foundation.lazy.layout.w_2
                    val cachedItem = secondary as androidx.compose.foundation.lazy.layout.t_2
                    // Example of the check below: with cached index 5 and a provider holding 5
                    // items, 5 >= 5, so the index is looked up again by key. A result of -1 leaves
                    // cachedItem.c at its old value and marks the item as not found.
                    var index = cachedItem.c
                    val key = cachedItem.a
                    // the cached index is stale once the item moved, so look it up again by key
                    if (index >= itemProvider.c() || itemProvider.a(index) != key) {
                        index = itemProvider.b(key)
                        if (index != -1) {
                            cachedItem.c = index
                        }
                    }
                    // As in kind 0, the found flag drives both the recorded value and the branch,
                    // and r(false) and u() close the groups on both paths.
                    val found = index != -1
                    composer.Y(found)
                    val changed = composer.h(found)
                    composer.V(-869707859)
                    if (found) {
                        composer.V(-2120167269)
                        // The item is composed with the current index, the stored key and the
                        // factory's a field.
                        androidx.compose.foundation.lazy.layout.o_2.d(
                            itemProvider, itemContentFactory.a, index, cachedItem.a, composer, 0
                        )
                        composer.r(false)
                    } else {
                        composer.o(changed)
                    }
                    composer.r(false)
                    composer.u()
                    // The effect is rebuilt only when cachedItem is a different instance. It is
                    // then passed to Q.d_2.d with the item key.
                    val cachedChanged = composer.i(cachedItem)
                    var effect = composer.K()
                    if (cachedChanged || effect === emptySlot) {
                        effect = M1_2(16, cachedItem)
                        composer.f0(effect)
                    }
                    Q.d_2.d(key, effect as Function1<Any?, Nothing>, composer)
                }
            }

            15 -> {
                val scope = p1 as k0_2
                // The raw constraint value is unpacked from p2 and wrapped again in a new X0.a_2
                // before being passed to the measure function in secondary.
                val constraints = (p2 as X0.a_2).a
                val itemContentFactory = primary as androidx.compose.foundation.lazy.layout.u
                // The factory and the measure scope are combined into one B_2, which is what the
                // measure function receives as its receiver.
                val measureScope = androidx.compose.foundation.lazy.layout.B_2(itemContentFactory, scope)
                return (secondary as Function2<Any?, Any?, Any?>).invoke(
                    measureScope, X0.a_2(constraints)
                ) as O_2
            }

            16 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    // Each composition stores a freshly obtained state holder into state.b.value
                    // before the content runs. The content therefore always sees the holder from
                    // the current pass.
                    val stateHolder = com.bumptech.glide.d_2.J(composer)
                    val state = primary as androidx.compose.foundation.lazy.layout.T_2
                    state.b.value = stateHolder
                    (secondary as Function3<Any?, Any?, Any?, Any?>).invoke(state, composer, 0)
                }
            }


            18 -> {
                val change = p1 as w0.q_2
                val offset = (p2 as j0.c_2).a
                // The pointer change is handed to q6.b_2.b together with primary before the offset
                // is sent.
                q6.b_2.b(primary as x0.b_2, change)
                val channel = (secondary as t.P_2).u
                // When the P_2 has no channel, the offset is dropped silently.
                channel?.r(t.t_2(offset))
            }

            19 -> {
                val composer = p1 as Q.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.P()
                } else {
                    (primary as Function3<Any?, Any?, Any?, Any?>).invoke(
                        secondary as androidx.compose.foundation.layout.c_2, composer, 0
                    )
                }
            }

            else -> {
                val scope = p1 as k0_2
                val constraints = (p2 as X0.a_2).a
                // The measurement path wraps the constraints and the measure scope so that the
                // content can read them while composing.
                val constraintsScope = androidx.compose.foundation.layout.c_2(constraints, scope)
                val content = secondary as Y.a_2
                // The inner lambda of kind 19 takes the content as primary and the scope as
                // secondary. That is exactly the order kind 19 reads them in.
                val inner = ComposeLambda(content, 19, constraintsScope)
                // The measurables produced for the composed content are passed with the original
                // constraints to the N_2 measure policy in primary, and its result is returned.
                val measurables = scope.D(Unit, Y.a_2(-1945019079, inner, true))
                return (primary as N_2).a(scope, measurables, constraints)
            }

// Inlined library code (Glide.with(context): its not-attached precondition and request-manager lookup; RequestManager.asBitmap(): its RequestBuilder construction and bitmap decode option) replaced in the program by the real call; moved here as found.
                    k4.e_2.c(
                        context,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                    )
                    /**
                     * The request manager is resolved for the context through the object returned
                     * by b_2.a, via its f field.
                     */
                    val requestManager = com.bumptech.glide.b_2.a(context).f.a(context)
                    /**
                     * The builder is created from the manager's b and c fields plus the manager
                     * itself, and the option k_2.j is applied to it.
                     */
                    com.bumptech.glide.i(requestManager.b, requestManager, requestManager.c)
                        .a(com.bumptech.glide.k_2.j)
