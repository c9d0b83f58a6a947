/*
 * Packs one of many small deferred tasks into a single Runnable. A constructor stores a task
 * selector in b and up to five untyped arguments, and run() casts them back to the types the
 * chosen task expects before performing it. Tasks 0 to 8 act on session objects: queuing a task
 * under a manager lock, permission-checked forwarding of requests, dropping a registration,
 * reporting player activity, connecting a controller and completing results. Tasks 9 to 13 call
 * static helpers, and any other selector dispatches an event. Each field must hold the type its
 * branch casts to, or run() throws ClassCastException.
 */
package androidx.media3.session

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.widget.ImageView

import com.yandex.mobile.ads.impl.bp
import com.yandex.mobile.ads.impl.ed0
import com.yandex.mobile.ads.impl.ik1
import com.yandex.mobile.ads.impl.pv0
import com.yandex.mobile.ads.impl.rh
import com.yandex.mobile.ads.impl.rx0
import com.yandex.mobile.ads.impl.xn0
import com.yandex.mobile.ads.impl.zx

import concurrent.PendingResult
import concurrent.SettableResult
import controllers.ControllerManager
import events.EventData
import events.EventDispatcher
import events.EventInfo
import image.ImageCallback
import pending.PendingEvent
import playback.IndexHolder
import sync.IncomingCall
import util.Consumer
import util.Logger

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class e_2 : Runnable {
  // Selects which task run() performs; c, d, e and f hold that task's arguments.
  @JvmField val b: Int
  @JvmField val c: Any?
  @JvmField val d: Any?
  @JvmField val f: Any?
  @JvmField val e: Any?
  // The search query of task 2.
  @JvmField var g: Any? = null

  /**
   * Builds task 0, storing the task in f and the skipped flag in e rather than in argument order,
   * which is the layout branch 0 reads.
   */
  constructor(
      manager: ControllerManager?,
      cancelled: AtomicBoolean?,
      task: g_2?,
      skipped: AtomicBoolean?,
  ) {
    b = 0
    this.c = manager
    this.d = cancelled
    this.f = task
    this.e = skipped
  }

  /**
   * Builds task 2 and is the only constructor that sets g; extras goes to f and the callback to e,
   * matching branch 2.
   */
  constructor(
      extras: Bundle?,
      stub: n0_2?,
      controller: C0_2?,
      callback: androidx.media3.session.legacy.o_2?,
      name: String?,
  ) {
    b = 2
    this.c = stub
    this.d = controller
    this.e = callback
    this.f = extras
    this.g = name
  }

  /**
   * The kind becomes the selector and the arguments fill c, d, e and f in order, so callers must
   * pass them in the order their branch casts them.
   */
  constructor(
      first: Any?,
      second: Any?,
      third: Any?,
      fourth: Any?,
      kind: Int,
  ) {
    b = kind
    c = first
    d = second
    e = third
    f = fourth
  }

  override fun run() {
    when (b) {
      0 -> {
        val manager = c as ControllerManager
        val cancelled = d as AtomicBoolean
        val task = f as g_2?
        val skipped = e as AtomicBoolean?
        synchronized(manager.lock) {
          // The cancelled check and the add share manager.lock, so a cancellation under the same
          // lock cannot interleave with them; when cancelled, the skipped flag must be non-null
          // because it is set with !!.
          if (!cancelled.get()) {
            manager.addPending(task)
          } else {
            skipped!!.set(true)
          }
        }
      }

      1 -> {
        val stub = c as n0_2
        // The request reaches impl.z only when the manager grants this controller permission
        // 50001; otherwise the task does nothing.
        val manager = stub.m
        val controller = d as C0_2?
        if (manager.hasPermission(controller, 50001)) {
          val impl = stub.o
          val params = t_2.i(impl.f, e as Bundle?)
          impl.z(controller, f as String?, params)
        }
      }

      2 -> {
        val stub = c as n0_2
        val controller = d as C0_2?
        val callback = e as androidx.media3.session.legacy.x_2?
        val extras = f as Bundle?
        if (!stub.m.hasPermission(controller, 50005)) {
          // Without permission 50005 the callback gets null at once and no pending entry is
          // recorded.
          callback!!.f(null)
        } else {
          val controllerCb = controller!!.d
          Logger.checkNotNull(controllerCb)
          val legacyCb = controllerCb as m0_2
          val query = g as String?
          synchronized(legacyCb.b) { legacyCb.d.add(PendingEvent(controller, query, extras, callback)) }
          // The pending entry was added under legacyCb.b before x runs, so it is already present
          // when x is called.
          val params = t_2.i(stub.o.f, extras)
          stub.o.x(controller, query, params)
        }
      }

      3 -> {
        val impl = c as r0_2
        // A null result, or one whose a is not zero, removes the controller's registration under
        // key from both impl.E and impl.F; a zero a leaves both untouched.
        val result = r0_2.E(d as PendingResult<*>?) as u?
        if (result == null || result.a != 0) {
          val controller = e as C0_2
          val controllerCb = controller.d
          val registry = impl.E
          val key = f as String?
          registry.remove(key, controller)
          impl.F.remove(controllerCb, key)
        }
      }

      4 -> {
        val future: Future<*>? = d as PendingResult<*>?
        val listener = e as x0_2?
        val key = f as E0?
        val owner = c as y0_2
        try {
          // Waits zero milliseconds, so the future must already be done; a timeout, failure,
          // cancellation or interrupt runs owner.a.p(key) instead of notifying the listener.
          val player = future!!.get(0L, TimeUnit.MILLISECONDS) as A_2?
          val current = owner.a(key)
          var active = false
          // Active needs a current player whose timeline q() is false and whose state is not 1; a
          // player in state 1 reports false even with a timeline.
          if (current != null && !current.currentTimeline.q() && current.playbackState != 1) {
            active = true
          }
          listener!!.a(active)
          // The listener is told the current state before it is registered on the player through
          // Q.
          player!!.Q(listener)
        } catch (_: TimeoutException) {
          owner.a.p(key)
        } catch (_: ExecutionException) {
          owner.a.p(key)
        } catch (_: CancellationException) {
          owner.a.p(key)
        } catch (_: InterruptedException) {
          owner.a.p(key)
        }
      }

      5 -> {
        // The value is stored in the shared reference before release(), so it is in place once the
        // call is released.
        val result = (c as n0_2).l.q(e as C0_2?)
        (d as AtomicReference<Any?>).set(result)
        (f as IncomingCall).release()
      }

      6 -> {
        val controller = d as C0_2?
        val impl = e as r0_2?
        val callback = f as n_2?
        val stub = c as s1_2
        val manager = stub.e
        // success turns true only after the bundle is sent; otherwise finally calls j(0), also on
        // both early returns.
        var success = false
        try {
          // The controller leaves f_2 first, whatever the outcome.
          stub.f_2.remove(controller)
          if (impl!!.m()) {
            return
          }
          val controllerCb = controller!!.d as o1_2?
          Logger.checkNotNull(controllerCb)
          val binder = controllerCb!!.b.asBinder()
          val result = impl.q(controller)
          // A repeated request is only logged; addController still runs.
          if (manager.hasPendingRequest(controller)) {
            Logger.log(
                "MediaSessionStub",
                "Controller $controller has sent connection request multiple times",
            )
          }
          manager.addController(binder, controller, result.a, result.b)
          val sequencer = manager.getControllerInfo(controller)
          if (sequencer == null) {
            Logger.log("MediaSessionStub", "Ignoring connection request from unknown controller info")
            return
          }
          val state = impl.s
          val commands = stub.R0(state.S0())
          val activity = impl.t
          // A layout from the result overrides the session default impl.A.
          val layout = result.c ?: impl.A
          val sessionCommands = result.a
          val playerCommands = result.b
          val availableCommands = state.k()
          val extras = impl.j.a.extras
          val sessionExtras = impl.B
          val connection =
              j_2(
                  1004000300,
                  4,
                  stub,
                  activity,
                  layout,
                  sessionCommands,
                  playerCommands,
                  availableCommands,
                  extras,
                  sessionExtras,
                  commands,
              )
          // m() is checked again after the connection is built; if it is now true, nothing is sent
          // and finally reports j(0).
          if (!impl.m()) {
            try {
              val sequence = sequencer.sequence()
              val bundle =
                  if (callback is f0_2) {
                    Bundle().apply {
                      val connectionBinder = i(connection)
                      putBinder(j_2.w, connectionBinder)
                    }
                  } else {
                    connection.b(controller.c)
                  }
              callback!!.K(sequence, bundle)
              success = true
            } catch (_: RemoteException) {
              // A controller that cannot be reached is treated as not connected.
            }
            if (success && (!impl.z || !r0_2.n(controller))) {
              // Fails when the session callback is missing.
              impl.e.javaClass
            }
          }
        } finally {
          if (!success) {
            try {
              callback!!.j(0)
            } catch (_: RemoteException) {}
          }
        }
      }

      7 -> {
        val consumer = e as Consumer<Any?>?
        val future = f as PendingResult<*>?
        val closed = (c as r0_2).m()
        val result = d as SettableResult<Any?>
        // A closed session completes result with null without calling the consumer; otherwise any
        // Throwable from the consumer becomes the result's exception, so a failing consumer still
        // completes it.
        if (closed) {
          result.set(null)
        } else {
          try {
            consumer!!.accept(future)
            result.set(null)
          } catch (error: Throwable) {
            result.setException(error)
          }
        }
      }

      8 -> {
        val impl = c as r0_2
        // q1_2.b gets the state, controller and items only while m() is false.
        if (!impl.m()) {
          val state = impl.s
          val controller = e as C0_2?
          val items = f as List<*>?
          (d as q1_2).b(state, controller, items)
        }
      }

      9 -> {
        // Branches 9 to 13 forward c, d, e and f to a static helper in that order.
        ik1.b(c as ik1?, d as Context?, e as rh?, f as bp?)
      }

      10 -> {
        pv0.b(c as Context?, d as xn0?, e as pv0.a_2?, f as pv0?)
      }

      11 -> {
        rx0.a_2.a_3.b(c as rx0?, d as rx0.a_2.a_3?, e as ed0?, f as rx0.a_2?)
      }

      12 -> {
        zx.g(c as kotlin.jvm.internal.x_2?, d as zx?, e as String?, f as ImageView?)
      }

      13 -> {
        zx.f(c as kotlin.jvm.internal.x_2?, d as zx?, e as String?, f as ImageCallback?)
      }

      else -> {
        // Any selector other than 0 to 13 lands here and dispatches at the holder's index, with e
        // as info and f as data.
        val index = (c as IndexHolder).index
        (d as EventDispatcher).dispatch(index, e as EventInfo?, f as EventData?)
      }
    }
  }
}
