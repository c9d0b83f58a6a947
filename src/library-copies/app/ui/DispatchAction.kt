/*
 * A zero-argument lambda whose invoke switches on the mode fixed at construction and casts owner
 * to the type that branch expects, so an owner that does not match its mode fails with a
 * ClassCastException. Some branches compute and return a value, such as a Float, an
 * InputMethodManager, a BaseInputConnection, a string or a MessageDigest. Others change fields on
 * the owner and return Unit or true. Only the two constructor values are stored, so every call
 * reads the owner's current state again, and any mode outside 0 to 28 falls into the else branch.
 */
package app.ui

import A0.j0_2
import A0.z_2

import C0.F_2

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.jvm.internal.Lambda

// Each mode runs a different deferred action on the owner object.
class DispatchAction(
    val mode: Int,
    val owner: Any?
) : Lambda<Any?>(0), () -> Any? {
    /**
     * The result type depends on the branch, so a caller must know which mode it built before
     * using the returned value.
     */
    override fun invoke(): Any? =
        when (mode) {
            0 -> {
                val node = owner as A.e_2
                app.compose.J.invoke(!node.I)
                Unit
            }

            1 -> {
                val container = (owner as j0_2).a()
                val delegate = container.b
                val size = delegate.q().size
                // Work happens only when the stored o differs from the current size of
                // delegate.q(); for example, o equal to 3 with 4 entries marks every value in g
                // with d = true.
                if (container.o != size) {
                    container.g.values.forEach { item -> (item as z_2).d = true }
                    if (!delegate.x.d) {
                        F_2.U(delegate, false, 7)
                    }
                }
                Unit
            }

            2 -> {
                val resources = A5.a_2.b(owner as A5.a_2)
                A5.b_2(resources)
            }

            3 -> {
                val manager = owner as B0.c_2
                // f_2 is cleared before the two passes over the queued entries run.
                manager.f_2 = false
                // The set is handed to B0.c_2.b for each qualifying entry and iterated at the end,
                // so a distinct element gets N0() once however many entries reached it.
                val nodes = HashSet<C0.c_2>()
                val removedNodes = manager.d
                val removedCount = removedNodes.d
                val removedKeys = manager.e
                // d serves as the count and b as the backing array, and items and removedKeys.b
                // are read at the same index, so the two lists must stay parallel with removedKeys
                // holding at least removedCount entries.
                if (removedCount > 0) {
                    val items = removedNodes.b
                    var i = 0
                    do {
                        val layoutNode = items[i] as F_2
                        val key = removedKeys.b[i] as B0.g_2
                        val head = layoutNode.w.f_2 as d0.n_2
                        // Only heads whose n flag is set are passed on with their key.
                        if (head.n) {
                            B0.c_2.b(head, key, nodes)
                        }
                    } while (++i < removedCount)
                }
                // h() is called on both lists even when the count was zero.
                removedNodes.h()
                removedKeys.h()
                val insertedNodes = manager.b
                val insertedCount = insertedNodes.d
                val insertedKeys = manager.c
                if (insertedCount > 0) {
                    val items = insertedNodes.b
                    var i = 0
                    do {
                        val node = items[i] as C0.c_2
                        val key = insertedKeys.b[i] as B0.g_2
                        // As in the removed pass, only nodes with n set are passed on, paired with
                        // the key at the same index.
                        if (node.n) {
                            B0.c_2.b(node, key, nodes)
                        }
                    } while (++i < insertedCount)
                }
                insertedNodes.h()
                insertedKeys.h()
                // N0() runs only after both passes have filled the set.
                for (node in nodes) {
                    node.N0()
                }
                Unit
            }

            // value must be a Number or the cast throws; an Int 3 comes back as 3.0f.
            4 -> ((owner as B3.h_2).value as Number).toFloat()

            5 -> {
                (owner as s.m_2).a.value = s.j_2.a
                Unit
            }

            6 -> (owner as C.i0_2).d()

            7 -> C.M0_2(owner as t.Z_2, 0.0f)

            8 -> {
                val delegate = (owner as F_2).x
                delegate.r.x = true
                // s may be null, so u is set on it only when it exists, while r.x is set every
                // time.
                val lookahead = delegate.s
                if (lookahead != null) {
                    lookahead.u = true
                }
                Unit
            }

            9 -> {
                val pass = owner as C0.L_2
                val layoutDelegate = pass.I_2
                // k is reset to 0, then four passes run over the children of layoutDelegate.a.
                layoutDelegate.k = 0
                val children = layoutDelegate.a.w()
                val childCount = children.d
                if (childCount > 0) {
                    val items = children.b
                    var i = 0
                    do {
                        // Each child's i_3 moves into h before i_3 is reset to Int.MAX_VALUE; a
                        // child with i_3 = 5 ends with h = 5 and i_3 = Int.MAX_VALUE, and an l of
                        // 2 becomes 3.
                        val child = (items[i] as F_2).x.r
                        child.h = child.i_3
                        child.i_3 = Int.MAX_VALUE
                        child.u = false
                        if (child.l == 2) {
                            child.l = 3
                        }
                    } while (++i < childCount)
                }
                val layoutDelegate2 = pass.I_2
                val children2 = layoutDelegate2.a.w()
                val childCount2 = children2.d
                // The second pass clears v.d on every child before pass.i().C0().c() runs.
                if (childCount2 > 0) {
                    val items = children2.b
                    var i = 0
                    do {
                        (items[i] as F_2).x.r.v.d = false
                    } while (++i < childCount2)
                }
                // This call sits between the reset passes and the comparison pass, so each child's
                // u() is read only after it has run.
                pass.i().C0().c()
                val layoutNode = layoutDelegate2.a
                val children3 = layoutNode.w()
                val childCount3 = children3.d
                if (childCount3 > 0) {
                    val items = children3.b
                    var i = 0
                    do {
                        val child = items[i] as F_2
                        // A mismatch between the saved h and u() calls L() and z() on the parent;
                        // for example, h = 5 with u() = 2 triggers both, and if u() equals
                        // Int.MAX_VALUE the child's w0() also runs.
                        if (child.x.r.h != child.u()) {
                            layoutNode.L()
                            layoutNode.z()
                            if (child.u() == Int.MAX_VALUE) {
                                child.x.r.w0()
                            }
                        }
                    } while (++i < childCount3)
                }
                val children4 = layoutNode.w()
                val childCount4 = children4.d
                if (childCount4 > 0) {
                    val items = children4.b
                    var i = 0
                    do {
                        val lines = (items[i] as F_2).x.r.v
                        // The last pass copies d into e on each child's v.
                        lines.e = lines.d
                    } while (++i < childCount4)
                }
                Unit
            }

            10 -> {
                val delegate = owner as C0.N_2
                delegate.a().C(delegate.t)
                Unit
            }

            11 -> {
                (owner as C0.c0_2).p?.Z0()
                Unit
            }

            12 -> {
                val scope = C0.c0_2.H
                (owner as (colorspace.P_2) -> Unit).invoke(scope)
                // v is recomputed after the lambda runs, so it reflects the s, u and t values the
                // lambda left on the scope.
                scope.v = scope.p.a(scope.s, scope.u, scope.t)
                Unit
            }

            13 -> {
                (owner as C5.d_2).c()
                Unit
            }

            14 -> {
                (owner as D0.f0_2).b = null
                Unit
            }

            15 -> {
                val storage = (owner as D6.j_2).c as A3.k_2
                val helper = storage.c as F6.c_2
                // Assigning g, incrementing b and recording the thread happen under the helper's
                // lock; the !! throws a NullPointerException if g is null after the assignment.
                val database = synchronized(helper) {
                    helper.g = (helper.c as SQLiteOpenHelper).writableDatabase
                    // b goes up by one per call, while e is a set, so a thread that calls
                    // repeatedly is recorded once.
                    helper.b++
                    (helper.e as LinkedHashSet<Thread>).add(Thread.currentThread())
                    (helper.g as SQLiteDatabase?)!!
                }
                // M receives the database after the lock has been released.
                storage.M(database)
            }

            // "input_method" is the value of Context.INPUT_METHOD_SERVICE, and the lookup uses the
            // context of the view held in c.
            16 -> ((owner as E.v_2).c as View).context.getSystemService("input_method") as InputMethodManager

            // false marks the connection as not a full editor.
            17 -> BaseInputConnection((owner as E.B_2).a, false)

            18 -> {
                val node = owner as F.h_2
                // D is cleared first, then C0.f.p, o and n run on the node in that order, and the
                // branch returns true.
                node.D = null
                C0.f.p(node)
                C0.f.o(node)
                C0.f.n(node)
                true
            }

            19 -> {
                val node = owner as F.k_2
                node.z = null
                C0.f.p(node)
                C0.f.o(node)
                C0.f.n(node)
                true
            }

            20 -> (owner as H.S_2).a.a.l()

            21 -> H.U_2.a(owner as H.U_2).d0(H.P_2.c)

            22 -> {
                val builder = StringBuilder()
                val key = owner as I5.j_2
                // Joins a, then "#" plus b only when b is non-empty, then "#" plus c; with a "x",
                // an empty b and c 3 the result is "x#3", and with b "y" it is "x#y#3".
                builder.append(key.a)
                val suffix = key.b
                builder.append(if (suffix.length > 0) "#" + suffix else "").append('#').append(key.c).toString()
            }

            23 -> {
                try {
                    // A new MD5 digest is created per call; if the algorithm is missing, the error
                    // is wrapped in an IllegalStateException, passed to b.c, and null is returned.
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    (owner as I6.a_2).b.c(IllegalStateException("Storage cannot work with templates!", e))
                    null
                }
            }

            24 -> {
                val serializer = owner as I7.d_2
                // The descriptor uses the serial name "kotlinx.serialization.Polymorphic",
                // K7.c_2.e, an empty array, and an A0.F_2 built from 17 and the serializer.
                val descriptor = androidx.appcompat.app.a_2.m(
                    "kotlinx.serialization.Polymorphic",
                    K7.c_2.e,
                    arrayOf<K7.g_2>(),
                    A0.F_2(17, serializer)
                )
                K7.b_2(descriptor, serializer.a)
            }

            25 -> {
                val descriptor = owner as K7.h_2
                // The descriptor is passed together with its own k.
                M7.a0_2.e(descriptor, descriptor.k)
            }

            26 -> {
                val state = owner as L.a_2
                // Inverts the Boolean held in k; a value that is not a Boolean throws a
                // ClassCastException.
                val toggled = !(state.k.value as Boolean)
                state.k.value = toggled
                Unit
            }

            27 -> {
                C0.f.n(owner as L.b_2)
                Unit
            }

            28 -> {
                val drawerState = owner as M.e0_2
                // The density must have been set before this runs; when it is null, an
                // IllegalArgumentException is thrown and d0 is never reached.
                val density = drawerState.b.value as X0.b_2?
                    ?: throw IllegalArgumentException(
                        "The density on DrawerState (" + drawerState +
                            ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                    )
                density.d0(M.u1_2.a)
            }

            else -> (owner as X0.b_2).d0(125)
        }
}
