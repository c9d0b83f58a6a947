// Library copies moved out of the build from src/main/java/app/support/DispatchLambda.kt; not compiled.
package app.support

import A0.W_2
import A1.c_2
import C.T_2
import C.i0_2
import C0.F_2
import C0.I
import C0.L_2
import C0.N_2
import C0.O_2
import C0.P_2
import C0.m0_2
import C0.p0_2
import C0.q0_2
import D0.B_2
import D0.c1_2
import D0.e1_2
import E.v_2
import H.S_2
import H.r_2
import H.u
import L0.H_2
import L6.Y3_2
import M.M1_2
import M.N1_2
import M.O1_2
import M.a1_2
import M.e0_2
import M.f0_2
import M.h0_2
import M.l2_2
import M.p2
import M7.Y_2
import N.q_2
import N7.t_2
import O7.s_2
import R0.k_2
import R0.y_2
import W2.o_2
import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import d0.n_2
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import z7.C_2

// class DispatchLambda, secondary constructors (kinds 23, 27, 19):
    constructor(y: Y_2) : this("kotlin.Unit", 23, y)

    /**
     * The Boolean is ignored. v becomes the target and h the payload, which branch 27 passes to
     * v.d.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(v: V2.i, h: V2.h_2, z: Boolean) : this(v, 27, h)

    /**
     * Branch 19 later builds an e0_2 from the Closed value stored here and this predicate.
     */
    constructor(c: Function1<*, *>) : this(f0_2.Closed, 19, c)

// DispatchLambda.invoke(), branches of when (kind):
        // Preferences file inside the app's files directory.
        0 -> {
            // The applicationContext's filesDir is used rather than the given context's.
            val ctx = target as Context
            val name = (payload as c_2).a
            // For example, the name settings gives datastore/settings.preferences_pb under
            // filesDir.
            File(ctx.applicationContext.filesDir, "datastore/" + name + ".preferences_pb")
        }
        // Stores the new value unless range and composition already match.
        1 -> {
            val value = target as y_2
            val state = payload as Q.Y_2<Any?>
            // The state is written only when the b check through H_2.a or the c comparison
            // differs.
            if (!(H_2.a(value.b, (state.value as y_2).b) && value.c == (state.value as y_2).c)) {
                state.value = value
            }
            Unit
        }
        2 -> {
            val state = target as i0_2
            val h = payload as R0.l_2
            // The payload's e is wrapped in k_2 and passed to u_2. The branch always returns true.
            state.u_2.invoke(k_2(h.e))
            true
        }
        // Walks the child nodes that carry bit 8 and merges their configuration into the captured one.
        3 -> {
            val nodes = (target as F_2).w
            // The whole walk is skipped unless the aggregate mask on nodes.f_2 has bit 8.
            if (((nodes.f_2 as n_2).e and 8) != 0) {
                var node: n_2? = nodes.e as q0_2?
                while (node != null) {
                    // Nodes without bit 8 are passed over. The outer loop moves on through f_2.
                    if ((node.d_3 and 8) != 0) {
                        var current: n_2? = node
                        var stack: S.e_2<n_2>? = null
                        while (current != null) {
                            if (current is p0_2) {
                                val ref = payload as Ref.ObjectRef<J0.j_2>
                                // When K() is true, a fresh config replaces the one in ref and is
                                // marked with d_3. Every later A call then writes into the new
                                // object.
                                if (current.K()) {
                                    val config = J0.j_2()
                                    ref.element = config
                                    config.d_3 = true
                                }
                                if (current.t0()) {
                                    ref.element.c = true
                                }
                                current.A(ref.element)
                            } else if ((current.d_3 and 8) != 0 && current is C0.n_2) {
                                // Only the children of a C0.n_2 that carry bit 8 are visited,
                                // scanning through p and then g.
                                var child = current.p
                                var count = 0
                                while (child != null) {
                                    if ((child.d_3 and 8) != 0) {
                                        // A single matching child replaces current, and the loop
                                        // continues without touching the stack. With two or more,
                                        // the first child and all later ones are pushed. For
                                        // example, three matching children end with three stack
                                        // entries.
                                        if (++count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                // The stack is created lazily with room for 16
                                                // entries, so nodes with one match never allocate
                                                // it.
                                                stack = S.e_2(arrayOfNulls<n_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.g
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The next node to visit comes from C0.f.f(stack), and the stack may
                            // still be null here.
                            current = C0.f.f(stack)
                        }
                    }
                    node = node.f_2
                }
            }
            Unit
        }
        4 -> {
            val lk = target as N_2
            val parent = lk.a().p
            // The placement scope is taken from the parent's j. When there is no parent, the
            // root's placementScope is used.
            val scope = parent?.j ?: (I.a(lk.a) as B_2).placementScope
            val c = payload as L_2
            val cFn = c.C
            val dFn = c.D
            // dFn takes priority: g1 is called with it even when cFn is also set. n0 is used only
            // when dFn is null, with cFn or with null.
            if (dFn != null) {
                val w1 = lk.a()
                W_2.a(scope, w1)
                w1.g1(X0.h_2.e(c.E, w1.f_2), c.F, dFn)
            } else if (cFn == null) {
                val w1: A0.X_2 = lk.a()
                W_2.a(scope, w1)
                w1.n0(X0.h_2.e(c.E, w1.f_2), c.F, null)
            } else {
                val w2: A0.X_2 = lk.a()
                W_2.a(scope, w2)
                w2.n0(X0.h_2.e(c.E, w2.f_2), c.F, cFn)
            }
            Unit
        }
        5 -> {
            val fn = (target as m0_2).b.d()
            if (fn != null) {
                val scope = payload as P_2
                // Nothing runs when m0_2.b.d() returns null.
                fn.invoke(O_2(scope))
            }
            Unit
        }
        6 -> B_2.a(target as B_2, payload as KeyEvent)
        // Reports a scroll change and remembers the new scroll values.
        7 -> {
            val ls7 = target as c1_2
            val aop = ls7.f
            val yop = ls7.g
            val sx = ls7.d
            val sy = ls7.e
            // Each change is the current value minus the stored one. For example, stored 10f and
            // current 25f give 15f. A null stored value counts as no change.
            val dxPart = if (aop != null && sx != null) (aop.a.invoke() as Number).toFloat() - sx else 0f
            val dyPart = if (yop != null && sy != null) (yop.a.invoke() as Number).toFloat() - sy else 0f
            if (dxPart != 0f || dyPart != 0f) {
                val markerId = ls7.b
                val waf = payload as D0.N_2
                val rootId = waf.G(markerId)
                // The old root's screen bounds are refreshed first. An IllegalStateException there
                // is swallowed, so the invalidate below still runs.
                val oldR = waf.u().f(waf.n_3) as e1_2?
                if (oldR != null) {
                    try {
                        val py = waf.o
                        if (py != null) {
                            val oldRect = waf.l(oldR)
                            py.a.setBoundsInScreen(oldRect)
                        }
                    } catch (_: IllegalStateException) {
                    }
                }
                waf.d_3.invalidate()
                val m = waf.u().f(rootId) as e1_2?
                if (m != null) {
                    val semantics = m.a
                    if (semantics != null) {
                        val layoutNode = semantics.c
                        if (layoutNode != null) {
                            // The new scroll values are recorded under the root id only when the
                            // root's semantics and layout node exist.
                            if (aop != null) waf.q.i(rootId, aop)
                            if (yop != null) waf.r.i(rootId, yop)
                            waf.B(layoutNode)
                        }
                    }
                }
            }
            // The values are stored after any report, so the next call measures its change from
            // this point.
            if (aop != null) ls7.d = aop.a.invoke() as Float
            if (yop != null) ls7.e = yop.a.invoke() as Float
            Unit
        }
        8 -> {
            val fc = target as D6.f
            // Reading stops with an exception once fc.c is set, before the cursor is touched.
            if (fc.c) throw IllegalStateException("Data no longer valid!")
            val row = payload as D6.j_2
            val cursor = fc.b
            val raw = cursor.getBlob(D6.j_2.h(row, cursor, "raw_json_data"))
            // The raw_json_data blob is decoded as UTF-8. Text that is not valid JSON makes the
            // JSONObject constructor throw.
            JSONObject(String(raw, StandardCharsets.UTF_8))
        }
        9 -> {
            val vp = payload as v_2
            val prev = target as a7.a_2?
            val result: t4.g_2
            // With no previous holder, the result is built from vp's c and d.
            if (prev == null) {
                t4.g_2.c
                val db = vp.c as I6.a_2
                val d = vp.d as z6.d_2
                result = t4.g_2(db, d)
            } else {
                t4.g_2.c
                val parts = arrayOfNulls<t4.g_2>(2)
                parts[0] = prev.get() as t4.g_2
                val db = vp.c as I6.a_2
                val d = vp.d as z6.d_2
                parts[1] = t4.g_2(db, d)
                result = t4.g_2(22)
            }
            result
        }
        // Advances the index to the next matching item and returns its value.
        10 -> {
            val lv = target as Ref.IntRef
            val dv = payload as F5.f
            // The index only moves past non-matching items. It stays on a match, so a repeated
            // call returns the same item until the caller moves it.
            while (lv.element < dv.g().size && dv.g()[lv.element] !is F5.a_2) lv.element++
            val tail = c7.l_2.H0(lv.element, dv.g()) as? F5.a_2
            // This is null when no F5.a_2 remains past the index.
            tail?.b
        }
        11 -> {
            val size = ((payload as Q.Y_2<Any?>).value as X0.j_2).a
            val lv = target as G.L_2
            val rb = lv.i()
            // Both coordinates NaN: no position.
            var center = 9205357640488583168L
            if (rb != null) {
                var text: L0.f? = null
                val upEdge = lv.d
                if (upEdge != null) {
                    val layout = upEdge.a
                    if (layout != null) {
                        text = layout.a
                    }
                }
                if (text != null && text.b.length != 0) {
                    val handle = lv.p.value as T_2?
                    val mapped = if (handle == null) -1 else G.O_2.`$SwitchMap$C$T_2`[handle.ordinal]
                    if (mapped != -1) {
                        val offsetBits: Long
                        // Mappings 1 and 2 take the high 32 bits of lv.l().b, and mapping 3 takes
                        // the low 32 bits. For example, 0x0000000500000009 gives 5 or 9. Any other
                        // mapping throws.
                        if (mapped != 1 && mapped != 2) {
                            if (mapped != 3) {
                                throw E7.y_2()
                            }
                            H_2.c
                            offsetBits = lv.l().b and 0xffffffffL
                        } else {
                            H_2.c
                            offsetBits = lv.l().b shr 32
                        }
                        val offset = offsetBits.toInt()
                        val state1 = lv.d
                        if (state1 != null) {
                            val layoutResult = state1.d()
                            if (layoutResult != null) {
                                val state2 = lv.d
                                if (state2 != null) {
                                    val layout = state2.a
                                    if (layout != null) {
                                        val annotated = layout.a
                                        if (annotated != null) {
                                            // The offset is mapped through lv.b.b, then passed to
                                            // o6.b_2.h with 0 and the text length before the line
                                            // lookup.
                                            val transformed = o6.b_2.h(lv.b.b(offset), 0, annotated.b.length)
                                            val x = j0.c_2.d(layoutResult.d(rb.a))
                                            val paragraph = layoutResult.a
                                            val line = paragraph.e(transformed)
                                            val lineLeft = paragraph.f(line)
                                            val lineRight = paragraph.g(line)
                                            // x is passed to o6.b_2.g together with the line's
                                            // left and right edges in min and max order, because
                                            // either edge can be the larger one.
                                            val clampedX = o6.b_2.g(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // The center is dropped when x lies more than half of
                                            // size's high 32 bits from clampedX. For example, a
                                            // width of 40 gives a limit of 20, and x = 130 against
                                            // a clampedX of 100 gives 30, which is dropped.
                                            if (X0.j_2.a(size, 0L) ||
                                                !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val lines = paragraph.b
                                                val top = lines.d(line)
                                                // The vertical position is the middle of the line.
                                                // For example, top 10 and bottom 30 give 20.
                                                center = com.bumptech.glide.d_2.c(clampedX, (lines.b(line) - top) / 2 + top)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            j0.c_2(center)
        }
        12 -> {
            val cr12 = target as u<Any?>
            val ln = cr12.o as r_2
            val idx = cr12.f().c(payload)
            // A NaN index leaves i, j and the pending value untouched, but m(payload) runs in
            // either case.
            if (!idx.isNaN()) {
                val st = ln.a
                st.i.h(idx)
                st.j.h(0f)
                cr12.n(null)
            }
            cr12.m(payload)
            Unit
        }
        13 -> {
            (target as S_2).a.b = payload as X0.b_2
            Unit
        }
        14 -> {
            (target as View.OnClickListener).onClick(payload as View)
            Unit
        }
        15 -> (target as Y3_2).b.a(payload as A6.i) as Boolean
        16 -> {
            val sheet = target as N1_2
            // A launch happens only when the confirm check accepts PartiallyExpanded. The branch
            // returns true either way.
            if (sheet.c.e.invoke(O1_2.PartiallyExpanded) as Boolean) {
                C_2.t(payload as z7.B_2, null, 0, a1_2(sheet, null), 3)
            }
            true
        }
        17 -> {
            (target as e0_2).b.value = payload as X0.b_2
            Unit
        }
        18 -> {
            val offset = (payload as ParcelableSnapshotMutableFloatState).g()
            // This is the raw ratio before o6.b_2.g with bounds 0 and 1. For example, with an
            // offset of -300, a current -150 gives (−150 + 300) / 300 = 0.5, a current 0 gives 1,
            // and a current -300 gives 0.
            o6.b_2.g(((target as e0_2).a.l() - offset) / (0.0f - offset), 0.0f, 1.0f)
        }
        19 -> e0_2(target as f0_2, payload as (f0_2) -> Boolean)
        20 -> {
            val tracker = payload as h0_2
            val latest = tracker.a
            val value = target as p2
            // Only a change from tracker.a triggers the v0 call on tracker.b and the optional c
            // callback.
            if (value != latest) {
                c7.r_2.v0(tracker.b, l2_2(value, 1))
                tracker.c?.c()
            }
            Unit
        }
        21 -> {
            val serializer = ((target as v_2).c as (v7.c_2) -> Any?).invoke(payload as v7.c_2) as I7.a_2
            M7.j_2(serializer)
        }
        // Builds the enum descriptor when none is cached.
        22 -> {
            val holder = target as M7.y_2<*>
            var descriptor: K7.g_2? = holder.b
            if (descriptor == null) {
                val values = holder.a
                val created = M7.x_2(payload as String, values.size)
                descriptor = created
                // Each enum value is added by name with false, in the order of holder.a.
                for (value in values) {
                    created.k(value.name, false)
                }
            }
            descriptor
        }
        /**
         * The name comes from target, which the kind 23 constructor sets to "kotlin.Unit".
         */
        23 -> androidx.appcompat.app.a_2.m(target as String, K7.l_2.h, emptyArray<K7.g_2>(), M1_2(1, payload as Y_2))
        24 -> {
            val cr24 = target as u<Any?>
            val ln = cr24.o as q_2
            // This follows the same update order as kind 12, but reads the index through g() and
            // casts o to q_2.
            val idx = cr24.g().c(payload)
            if (!idx.isNaN()) {
                val st = ln.a
                st.i.h(idx)
                st.j.h(0f)
                cr24.n(null)
            }
            cr24.m(payload)
            Unit
        }
        // Maps alternative element names (lower-cased when enabled) to element indices.
        25 -> {
            val map = LinkedHashMap<String, Int>()
            val json = payload as N7.b_2
            val descriptor = target as K7.g_2
            // Names are lower-cased only when json.a.m is set and the descriptor's kind equals
            // K7.k_2.f.
            val lowercase = json.a.m && descriptor.e() == K7.k_2.f
            s_2.m(descriptor, json)
            val count = descriptor.f()
            for (i in 0 until count) {
                val annotations = descriptor.h(i) as Iterable<*>
                val matches = ArrayList<Any?>()
                for (annotation in annotations) {
                    if (annotation is t_2) {
                        matches.add(annotation)
                    }
                }
                // A t_2 alias counts only when exactly one such annotation is present on the
                // element. With two or more, aliases are ignored.
                val alias = (if (matches.size == 1) matches[0] else null) as t_2?
                if (alias != null) {
                    val aliases = alias.names
                    if (aliases != null) {
                        for (aliasName in aliases) {
                            var name = aliasName
                            if (lowercase) {
                                name = name.lowercase(Locale.ROOT)
                            }
                            s_2.d(map, descriptor, name, i)
                        }
                    }
                }
                // The element's own name is added only in lower-case mode. Otherwise just its
                // aliases go into the map.
                val elementName = if (lowercase) descriptor.g(i).lowercase(Locale.ROOT) else null
                if (elementName != null) {
                    s_2.d(map, descriptor, elementName, i)
                }
            }
            // An empty result returns c7.v_2.b instead of the new map.
            if (map.isEmpty()) c7.v_2.b else map
        }
        // Passes every occupied slot of the set to the receiver.
        26 -> {
            val set = target as n.A_2<*>
            val elements = set.b
            val metadata = set.a
            // Each metadata word covers eight slots. For example, three words give lastIndex 1.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // A group whose word fails this test is skipped whole. Otherwise its bytes are
                    // checked from the lowest upward.
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // The count is 8 while i is below lastIndex and 7 when i equals it. For
                        // example, i - lastIndex = 0 inverts to -1, and shifting right by 31 gives
                        // 1.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A byte under 128 marks an occupied slot. Its element sits at i × 8 +
                            // j, so i = 1 and j = 2 reach element 10.
                            if ((slot and 0xffL) < 128L) {
                                (payload as Q.v_2).A(elements[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        // A group shorter than eight can only be the last one, so the scan ends
                        // there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            Unit
        }
        27 -> {
            (target as V2.i).d(payload as V2.h_2)
            Unit
        }
        28 -> {
            (target as o_2).e(payload as V2.h_2, false)
            Unit
        }
