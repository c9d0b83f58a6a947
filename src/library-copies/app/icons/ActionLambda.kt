// Library copies moved out of the build from src/main/java/app/icons/ActionLambda.kt; not compiled.
package app.icons

import app.channels.Sink
import app.compose.ReadableState
import app.di.context.CreationContext
import app.di.error.CreationException
import app.di.factory.SingleFactory
import app.di.logging.LogLevel
import app.di.params.Parameters
import app.di.scope.DiScope
import app.draw.DrawContext
import app.draw.DrawNode
import app.focus.FocusTarget
import app.geometry.Bounds
import app.keys.RangeKeyMap
import app.list.FavoritesStore
import app.list.ListContent
import app.list.ListItemProvider
import app.metrics.Scale
import app.modifier.LocalsNode
import app.modifier.ScrollNode
import app.ranges.IndexRange
import app.session.SessionState
import app.text.Transformer
import app.ui.layout.Coordinates
import app.ui.layout.LayoutLocals
import app.ui.node.NodeLocals
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

// ActionLambda.invoke(), branches of when (type):
            1 -> {
                // Branch 1 treats target as a session and source as a transformer, and returns the
                // transformer's result for the session's current snapshot.
                val session = target as SessionState
                val snapshot = session.current
                val result = (source as Transformer).apply(snapshot)
                // The result is computed first, and only then is the session restored to the id of
                // its current snapshot, so the transform sees the state as it was on entry.
                session.restore(session.current.id)
                result
            }
            2 -> {
                (source as DrawNode).onDraw.invoke(target as DrawContext)
                Unit
            }
            4 -> {
                // Branches 4 and 8 return Unit and hand their value back through the shared object
                // reference, so the caller reads the reference's element after the call.
                val properties = (target as FocusTarget).properties()
                (source as Ref.ObjectRef<Any?>).element = properties
                Unit
            }
            6 -> {
                (source as Sink).offer(target)
                Unit
            }
            7 -> {
                val factory = source as SingleFactory
                // Creates the single instance only when none is stored yet, so later calls with
                // the same factory do nothing.
                if (factory.value == null) {
                    val context = target as CreationContext
                    var instance = factory.value
                    if (instance == null) {
                        val definition = factory.definition
                        val message = "| (+) '$definition'"
                        val logger = context.logger as com.yandex.metrica.c_2
                        logger.G(LogLevel.DEBUG)
                        try {
                            // When the context carries no parameters, an empty Parameters object
                            // is passed to the definition's factory, so it never gets null.
                            val parameters = context.parameters as Parameters?
                            val params = parameters ?: Parameters()
                            instance = definition.factory.invoke(context.scope as DiScope, params)
                        } catch (e: Exception) {
                            // Builds the error text from the exception and its stack frames.
                            val builder = StringBuilder().append(e).append("\n\t")
                            val elements = ArrayList<StackTraceElement>()
                            for (element in e.stackTrace) {
                                // Frames are copied only up to the first class name containing
                                // "sun.reflect", so reflection frames and everything below them
                                // are left out.
                                if (element.className.contains("sun.reflect")) {
                                    break
                                }
                                elements.add(element)
                            }
                            val stackText = builder.append(elements.joinToString("\n\t")).toString()
                            val errorMessage = "* Instance creation error : could not create instance for '$definition': $stackText"
                            logger.G(LogLevel.ERROR)
                            // Wraps the failure in a CreationException that names the definition
                            // and keeps the original exception as its cause, so no instance is
                            // stored.
                            throw CreationException("Could not create instance for '$definition'", e)
                        }
                    } else if (instance == null) {
                        throw IllegalStateException("Single instance created couldn't return value")
                    }
                    // Stores the new instance on the factory, which is what makes later calls skip
                    // creation.
                    factory.value = instance
                }
                Unit
            }
            8 -> {
                val local = LayoutLocals.current
                val value = NodeLocals.currentValueOf(target as LocalsNode, local)
                (source as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            9 -> {
                val node = target as ScrollNode
                val density = NodeLocals.requireNode(node).density
                node.prepare()
                // The returned value is the scale factor times this offset, rounded to an int; for
                // example, a factor of 1.5 and an offset of 10 give 15.
                val offset = node.offset()
                ((source as Scale).factor * offset).roundToInt()
            }
            10 -> {
                val content = (source as ReadableState).value as ListContent
                val store = target as FavoritesStore
                // The key map covers only the scroll position's nearest index range, paired with
                // the content read from the state.
                val range = store.scrollPosition.nearestRange.value as IndexRange
                val keyMap = RangeKeyMap(range, content)
                ListItemProvider(store, content, keyMap)
            }
            else -> {
                // Bounds given in source are returned unchanged; they are worked out from the
                // coordinates only when source is null.
                var bounds = source as Bounds?
                if (bounds == null) {
                    // Detached coordinates give no bounds, so the branch returns null instead of
                    // measuring them.
                    val coordinates = (target as Coordinates).takeIf { it.isAttached() }
                    bounds = if (coordinates != null) {
                        com.google.android.play.core.appupdate.b_2.F(0L, com.bumptech.glide.d_2.Q(coordinates.size()))
                    } else {
                        null
                    }
                }
                bounds
            }
