// Library copies moved out of the build from src/main/java/app/div/engine/DivUtils.kt; not compiled.
package app.div.engine

import adapters.ReporterAdapter
import android.content.Context
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.autofill.AutofillId
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.X0_2
import androidx.appcompat.widget.Z0
import autofill.AutofillApi26
import autofillcompat.AutofillIdHolder
import bytes.Bytes
import bytes.SelectOptions
import bytes.WriteBuffer
import centers.FixedCenterValue
import centers.RelativeCenterValue
import checks.RepositoryChecker
import compat.ContextServices
import composehelpers.ComposeHelpers
import constraints.ConstraintValues
import cookies.CookieParser
import deserial.DeserializerWrapper
import div.Accessibility
import div.Action
import div.AlignmentConverters
import div.AppearTransition
import div.Border
import div.ChangeTransition
import div.ComponentTemplate
import div.ContainerTemplate
import div.ContainerTemplateItem
import div.CreatorFunction
import div.CrossAlignmentConverters
import div.CustomTemplate
import div.CustomTemplateItem
import div.DictValue
import div.DisappearAction
import div.EdgeInsets
import div.Focus
import div.Gallery
import div.GalleryConverters
import div.GalleryTemplate
import div.GalleryTemplateItem
import div.GifTemplate
import div.GifTemplateItem
import div.GridTemplate
import div.GridTemplateItem
import div.ImageTemplate
import div.ImageTemplateItem
import div.IndicatorTemplate
import div.IndicatorTemplateItem
import div.InputTemplate
import div.InputTemplateItem
import div.ArrayValue
import div.BoolValue
import div.ColorValue
import div.IntegerValue
import div.ItemBuilder
import div.ListFunction
import div.NumberValue
import div.PagerTemplate
import div.PagerTemplateItem
import div.SelectTemplate
import div.SelectTemplateItem
import div.SeparatorTemplate
import div.SeparatorTemplateItem
import div.Size
import div.SizeFunction
import div.SliderTemplate
import div.SliderTemplateItem
import div.StateTemplate
import div.StateTemplateItem
import div.StrValue
import div.TabsTemplate
import div.TabsTemplateItem
import div.TemplateFunction
import div.TextTemplate
import div.TextTemplateItem
import div.Tooltip
import div.Transform
import div.TypedValue
import div.UrlValue
import div.VideoTemplate
import div.VideoTemplateItem
import div.VisibilityAction
import div.VisibilityConverters
import divhelpers.DivHelpers
import divhelpers.RangeUtils
import encoding.Decoder
import encoding.Encoder
import enums.EnumOrdinals
import errors.UnmatchedBranchException
import evaltypes.ValueType
import evaluation.EvaluationErrors
import expressions.ExpressionResolver
import focus.FocusTarget
import formatting.ArgumentFormatters
import gradient.DistanceCalculator
import gradient.FixedCenter
import gradient.FixedRadius
import gradient.RelativeCenter
import gradient.RelativeRadius
import helpers.InlineHelpers
import histograms.ParsingHistogramReporter
import httputil.HttpUtils
import jsonformat.JsonFormat
import jsonformat.JsonFormatBuilder
import jsonformat.JsonFormatConfig
import jsonformat.JsonFormatImpl
import jsonparse.JsonParser
import jsonparse.JsonReader
import jsonparse.ParsingConverters
import jsonparse.TypeHelpers
import lazyinit.LazyProvider
import holders.ValueHolder
import material.OpenCallbacks
import modules.ModuleHolder
import nodes.NodeContainer
import nodes.NodeItem
import org.json.JSONArray
import org.json.JSONObject
import parsing.ParsingEnvironment
import parsing.ParsingLogger
import radius.RadiusSpec
import reporting.ErrorCollectors
import repository.DataRepository
import serialinternal.PolymorphicErrors
import serialization.PolymorphicBase
import shared.SharedUtils
import storage.ParserAdapter
import storage.RawJsonRepository
import storage.StorageComponent
import storage.StorageOpener
import text.TextRanges
import textinput.EditingValue
import values.ParsedColor
import values.ParsedUrl
import vector.VectorIcon
import app.render.TextCallback
import java.math.BigDecimal
import java.net.MalformedURLException
import java.net.URL
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

// abstract class DivUtils, its abstract part:
    /** Converts this center value into the gradient center it describes. */
    fun toCenter(): GradientCenter {
        // The receiver's kind picks the center: a FixedCenterValue becomes a FixedCenter and a
        // RelativeCenterValue a RelativeCenter, each carrying the same value. Any other subtype
        // throws UnmatchedBranchException, so a new center value kind needs its own branch here.
        val center: GradientCenter
        if (this is FixedCenterValue) {
            center = FixedCenter(this.value)
        } else {
            if (this !is RelativeCenterValue) {
                throw UnmatchedBranchException()
            }
            center = RelativeCenter(this.value)
        }
        return center
    }

    abstract fun resolve(target: FocusTarget): Any

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun accepts(target: FocusTarget): Boolean

// DivUtils.Companion members:
        @JvmField
        var secondaryIcon: VectorIcon? = null

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun evaluate(valueStr: TypedValue, expressionResolver: ExpressionResolver): Any? {
            // Each branch smart-casts to its variant and evaluates the inner value.value
            // expression with the resolver. The result's runtime type is whatever that expression
            // yields.
            val result: Any?
            if (valueStr is IntegerValue) {
                result = valueStr.value.value.evaluate(expressionResolver)
            } else if (valueStr is StrValue) {
                result = valueStr.value.value.evaluate(expressionResolver)
            } else if (valueStr is BoolValue) {
                result = valueStr.value.value.evaluate(expressionResolver)
            } else if (valueStr is ColorValue) {
                result = valueStr.value.value.evaluate(expressionResolver)
            } else if (valueStr is NumberValue) {
                result = valueStr.value.value.evaluate(expressionResolver)
            } else if (valueStr is UrlValue) {
                result = valueStr.value.value.evaluate(expressionResolver)
            } else if (valueStr is ArrayValue) {
                result = valueStr.value.value.evaluate(expressionResolver)
            } else {
                // DictValue is the one variant that is not evaluated: its raw JSON object is
                // returned as is, and a rawValue that is not a JSONObject fails the cast with
                // ClassCastException. Any TypedValue subtype not listed throws
                // UnmatchedBranchException.
                if (valueStr !is DictValue) {
                    throw UnmatchedBranchException()
                }
                result = valueStr.value.rawValue as JSONObject
            }
            return result
        }

        @JvmStatic
        fun filterNotNull(list: ArrayList<*>): ArrayList<Any> {
            // Capacity is the input size, which is the upper bound on the output. Survivors keep
            // their order, and an empty or all-null list gives an empty list.
            val result = ArrayList<Any>(list.size)
            val size = list.size
            for (i in 0 until size) {
                val element = list[i]
                if (element != null) {
                    result.add(element)
                }
            }
            return result
        }

        @JvmStatic
        fun joinWithSeparator(separator: String?, list: List<*>): String {
            val builder = StringBuilder()
            builder.append("")
            val size = list.size
            var count = 0
            for (i in 0 until size) {
                val element = list[i]
                // count is incremented before the check, so the separator goes before every
                // element except the first: ["a", 1, 'c'] with "," yields "a,1,c", and a
                // one-element list gets no separator.
                if (++count > 1) {
                    builder.append(separator)
                }
                // StringBuilder appends a null element, or a null separator, as the text "null". A
                // Char is appended as a character and anything else through toString.
                if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        @JvmStatic
        fun reportUnregisteredSubtype(serializerSource: PolymorphicBase, decoder: Decoder, className: String?) {
            // The class name is passed on unchanged, null included, together with the serializer's
            // base class.
            val baseClass = serializerSource.baseClass
            PolymorphicErrors.throwSubtypeNotRegistered(className, baseClass)
        }

        @JvmStatic
        fun reportUnregisteredValue(serializerSource: PolymorphicBase, encoder: Encoder, value: Any) {
            val baseClass = serializerSource.baseClass
            val subClass = value::class
            // simpleName is null for anonymous classes, so the KClass toString text is used in
            // that case.
            val name = subClass.simpleName
            PolymorphicErrors.throwSubtypeNotRegistered(name ?: subClass.toString(), baseClass)
        }

        @JvmStatic
        fun parseGallery(serializerSource: ParsingEnvironment, context: JSONObject): Gallery {
            // One logger is built from the environment and the JSON and shared by every read
            // below, so all problems in this gallery are reported through it.
            val logger = SharedUtils.loggerFor(serializerSource, "env", context, "json")
            // The creator's generic result is cast to the nullable type, so a null result passes
            // through as null.
            val accessibility = JsonParser.readOptional(context, "accessibility", Accessibility.CREATOR, logger, serializerSource) as Accessibility?
            val alwaysValid = JsonParser.ALWAYS_VALID
            val alignmentHorizontal = JsonParser.readOptionalExpression(context, "alignment_horizontal",
                AlignmentConverters.HORIZONTAL_FROM_STRING, alwaysValid, logger, null, Gallery.TYPE_HELPER_ALIGNMENT_HORIZONTAL)
            val alignmentVertical = JsonParser.readOptionalExpression(context, "alignment_vertical",
                AlignmentConverters.VERTICAL_FROM_STRING, alwaysValid, logger, null, Gallery.TYPE_HELPER_ALIGNMENT_VERTICAL)
            // For fields with a default, the default goes both to the reader and to the elvis
            // operator. A null result therefore becomes Gallery.ALPHA_DEFAULT_VALUE, so alpha is
            // never null; ALPHA_VALIDATOR checks the value too.
            val alpha = JsonParser.readOptionalExpression(context, "alpha", ParsingConverters.NUMBER_TO_DOUBLE,
                Gallery.ALPHA_VALIDATOR, logger, Gallery.ALPHA_DEFAULT_VALUE, TypeHelpers.DOUBLE)
                ?: Gallery.ALPHA_DEFAULT_VALUE
            val background = JsonParser.readOptionalList(context, "background", TemplateFunction.BACKGROUND, logger, serializerSource)
            val border = JsonParser.readOptional(context, "border", Border.CREATOR, logger, serializerSource) as Border?
            val numberToInt = ParsingConverters.NUMBER_TO_INT
            val intHelper = TypeHelpers.INT
            // column_count, column_span, cross_spacing and row_span have validators but no
            // default, so a null result stays null.
            val columnCount = JsonParser.readOptionalExpression(context, "column_count", numberToInt,
                Gallery.COLUMN_COUNT_VALIDATOR, logger, null, intHelper)
            val columnSpan = JsonParser.readOptionalExpression(context, "column_span", numberToInt,
                Gallery.COLUMN_SPAN_VALIDATOR, logger, null, intHelper)
            val crossContentAlignment = JsonParser.readOptionalExpression(context, "cross_content_alignment",
                CrossAlignmentConverters.FROM_STRING, alwaysValid, logger, Gallery.CROSS_CONTENT_ALIGNMENT_DEFAULT_VALUE,
                Gallery.TYPE_HELPER_CROSS_CONTENT_ALIGNMENT)
                ?: Gallery.CROSS_CONTENT_ALIGNMENT_DEFAULT_VALUE
            val crossSpacing = JsonParser.readOptionalExpression(context, "cross_spacing", numberToInt,
                Gallery.CROSS_SPACING_VALIDATOR, logger, null, intHelper)
            val defaultItem = JsonParser.readOptionalExpression(context, "default_item", numberToInt,
                Gallery.DEFAULT_ITEM_VALIDATOR, logger, Gallery.DEFAULT_ITEM_DEFAULT_VALUE, intHelper)
                ?: Gallery.DEFAULT_ITEM_DEFAULT_VALUE
            val disappearActions = JsonParser.readOptionalList(context, "disappear_actions", DisappearAction.CREATOR, logger, serializerSource)
            val extensions = JsonParser.readOptionalList(context, "extensions", CreatorFunction.EXTENSIONS, logger, serializerSource)
            val focus = JsonParser.readOptional(context, "focus", CreatorFunction.FOCUS, logger, serializerSource) as Focus?
            val sizeCreator = SizeFunction.SIZE
            // A null height, and likewise width below, falls back to the class default, so the
            // Gallery always receives a Size for both axes.
            val height = JsonParser.readOptional(context, "height", sizeCreator, logger, serializerSource) as Size?
                ?: Gallery.HEIGHT_DEFAULT_VALUE
            // id goes through AS_IS without conversion and is cast to String?.
            val id = JsonParser.readOptionalValue(context, "id", JsonParser.AS_IS, alwaysValid, logger) as String?
            val itemBuilder = JsonParser.readOptional(context, "item_builder", TemplateFunction.ITEM_BUILDER, logger, serializerSource) as ItemBuilder?
            val itemSpacing = JsonParser.readOptionalExpression(context, "item_spacing", numberToInt,
                Gallery.ITEM_SPACING_VALIDATOR, logger, Gallery.ITEM_SPACING_DEFAULT_VALUE, intHelper)
                ?: Gallery.ITEM_SPACING_DEFAULT_VALUE
            val items = JsonParser.readOptionalList(context, "items", TemplateFunction.ITEMS, logger, serializerSource)
            val insetsCreator = EdgeInsets.CREATOR
            val margins = JsonParser.readOptional(context, "margins", insetsCreator, logger, serializerSource) as EdgeInsets?
            val orientation = JsonParser.readOptionalExpression(context, "orientation",
                GalleryConverters.ORIENTATION_FROM_STRING, alwaysValid, logger, Gallery.ORIENTATION_DEFAULT_VALUE,
                Gallery.TYPE_HELPER_ORIENTATION)
                ?: Gallery.ORIENTATION_DEFAULT_VALUE
            val paddings = JsonParser.readOptional(context, "paddings", insetsCreator, logger, serializerSource) as EdgeInsets?
            val restrictParentScroll = JsonParser.readOptionalExpression(context, "restrict_parent_scroll",
                ParsingConverters.ANY_TO_BOOLEAN, alwaysValid, logger, Gallery.RESTRICT_PARENT_SCROLL_DEFAULT_VALUE,
                TypeHelpers.BOOLEAN)
                ?: Gallery.RESTRICT_PARENT_SCROLL_DEFAULT_VALUE
            val rowSpan = JsonParser.readOptionalExpression(context, "row_span", numberToInt,
                Gallery.ROW_SPAN_VALIDATOR, logger, null, intHelper)
            val scrollMode = JsonParser.readOptionalExpression(context, "scroll_mode",
                GalleryConverters.SCROLL_MODE_FROM_STRING, alwaysValid, logger, Gallery.SCROLL_MODE_DEFAULT_VALUE,
                Gallery.TYPE_HELPER_SCROLL_MODE)
                ?: Gallery.SCROLL_MODE_DEFAULT_VALUE
            val scrollbar = JsonParser.readOptionalExpression(context, "scrollbar",
                GalleryConverters.SCROLLBAR_FROM_STRING, alwaysValid, logger, Gallery.SCROLLBAR_DEFAULT_VALUE,
                Gallery.TYPE_HELPER_SCROLLBAR)
                ?: Gallery.SCROLLBAR_DEFAULT_VALUE
            val selectedActions = JsonParser.readOptionalList(context, "selected_actions", Action.CREATOR, logger, serializerSource)
            val tooltips = JsonParser.readOptionalList(context, "tooltips", Tooltip.CREATOR, logger, serializerSource)
            val transformServer = JsonParser.readOptional(context, "transform", Transform.CREATOR, logger, serializerSource) as Transform?
            val transitionAnimation = JsonParser.readOptional(context, "transition_change", TemplateFunction.TRANSITION_CHANGE, logger, serializerSource) as ChangeTransition?
            val transitionCreator = TemplateFunction.TRANSITION
            val transitionIn = JsonParser.readOptional(context, "transition_in", transitionCreator, logger, serializerSource) as AppearTransition?
            val transitionOut = JsonParser.readOptional(context, "transition_out", transitionCreator, logger, serializerSource) as AppearTransition?
            val transitionTriggers = JsonParser.readOptionalExpressionList(context, "transition_triggers", Gallery.TRANSITION_TRIGGERS_VALIDATOR, logger)
            val variables = JsonParser.readOptionalList(context, "variables", ListFunction.VARIABLES, logger, serializerSource)
            val visibility = JsonParser.readOptionalExpression(context, "visibility", VisibilityConverters.FROM_STRING,
                alwaysValid, logger, Gallery.VISIBILITY_DEFAULT_VALUE, Gallery.TYPE_HELPER_VISIBILITY)
                ?: Gallery.VISIBILITY_DEFAULT_VALUE
            val visibilityCreator = VisibilityAction.CREATOR
            val visibilityAction = JsonParser.readOptional(context, "visibility_action", visibilityCreator, logger, serializerSource) as VisibilityAction?
            val visibilityActions = JsonParser.readOptionalList(context, "visibility_actions", visibilityCreator, logger, serializerSource)
            val width = JsonParser.readOptional(context, "width", sizeCreator, logger, serializerSource) as Size?
                ?: Gallery.WIDTH_DEFAULT_VALUE

            // Arguments are positional and must match the Gallery constructor's order exactly.
            // Moving one here alone would swap same-typed values such as the two EdgeInsets or the
            // int expressions without any compile error.
            return Gallery(accessibility, alignmentHorizontal, alignmentVertical, alpha, background, border, columnCount,
                columnSpan, crossContentAlignment, crossSpacing, defaultItem, disappearActions, extensions, focus, height,
                id, itemBuilder, itemSpacing, items, margins, orientation, paddings, restrictParentScroll, rowSpan,
                scrollMode, scrollbar, selectedActions, tooltips, transformServer, transitionAnimation, transitionIn,
                transitionOut, transitionTriggers, variables, visibility, visibilityAction, visibilityActions, width)
        }

        @JvmStatic
        fun getAutofillId(view: View): AutofillIdHolder? {
            // AutofillId exists only from API 26, so older devices get null and callers must
            // handle that.
            if (Build.VERSION.SDK_INT >= 26) {
                val id: AutofillId = AutofillApi26.getAutofillId(view)
                return AutofillIdHolder(id)
            }
            return null
        }

        @JvmStatic
        fun parseTemplate(env: ParsingEnvironment, topLevel: Boolean, json: JSONObject): ComponentTemplate {
            val logger = SharedUtils.loggerFor(env, "env", json, "json")
            // The JSON type string is read first. If the environment holds a ComponentTemplate
            // under that name, it becomes the parent and type is replaced by the parent's concrete
            // kind. Example: "my_card" registered as a TextTemplateItem turns into "text", and a
            // TextTemplate is built over the parent's value.
            var type = JsonReader.readType(json, JsonParser.ALWAYS_VALID, logger, env) as String
            val template = env.getTemplates().get(type)
            val parent: ComponentTemplate? = if (template is ComponentTemplate) template else null
            if (parent != null) {
                // This mapping must cover every TemplateItem kind in the when below. Otherwise a
                // registered template of an unlisted kind throws UnmatchedBranchException.
                type = when (parent) {
                    is ImageTemplateItem -> "image"
                    is GifTemplateItem -> "gif"
                    is TextTemplateItem -> "text"
                    is SeparatorTemplateItem -> "separator"
                    is ContainerTemplateItem -> "container"
                    is GridTemplateItem -> "grid"
                    is GalleryTemplateItem -> "gallery"
                    is PagerTemplateItem -> "pager"
                    is TabsTemplateItem -> "tabs"
                    is StateTemplateItem -> "state"
                    is CustomTemplateItem -> "custom"
                    is IndicatorTemplateItem -> "indicator"
                    is SliderTemplateItem -> "slider"
                    is InputTemplateItem -> "input"
                    is SelectTemplateItem -> "select"
                    is VideoTemplateItem -> "video"
                    else -> throw UnmatchedBranchException()
                }
            }
            // When a parent exists, type came from the parent, so each parent?.value() cast
            // matches its own branch. Without a parent the argument is null and the template is
            // built from the JSON alone.
            when (type) {
                "custom" -> return CustomTemplateItem(CustomTemplate(env, parent?.value() as CustomTemplate?, topLevel, json))
                "select" -> return SelectTemplateItem(SelectTemplate(env, parent?.value() as SelectTemplate?, topLevel, json))
                "slider" -> return SliderTemplateItem(SliderTemplate(env, parent?.value() as SliderTemplate?, topLevel, json))
                "indicator" -> return IndicatorTemplateItem(IndicatorTemplate(env, parent?.value() as IndicatorTemplate?, topLevel, json))
                "container" -> return ContainerTemplateItem(ContainerTemplate(env, parent?.value() as ContainerTemplate?, topLevel, json))
                "gallery" -> return GalleryTemplateItem(GalleryTemplate(env, parent?.value() as GalleryTemplate?, topLevel, json))
                "gif" -> return GifTemplateItem(GifTemplate(env, parent?.value() as GifTemplate?, topLevel, json))
                "grid" -> return GridTemplateItem(GridTemplate(env, parent?.value() as GridTemplate?, topLevel, json))
                "tabs" -> return TabsTemplateItem(TabsTemplate(env, parent?.value() as TabsTemplate?, topLevel, json))
                "text" -> return TextTemplateItem(TextTemplate(env, parent?.value() as TextTemplate?, topLevel, json))
                "image" -> return ImageTemplateItem(ImageTemplate(env, parent?.value() as ImageTemplate?, topLevel, json))
                "input" -> return InputTemplateItem(InputTemplate(env, parent?.value() as InputTemplate?, topLevel, json))
                "pager" -> return PagerTemplateItem(PagerTemplate(env, parent?.value() as PagerTemplate?, topLevel, json))
                "state" -> return StateTemplateItem(StateTemplate(env, parent?.value() as StateTemplate?, topLevel, json))
                "video" -> return VideoTemplateItem(VideoTemplate(env, parent?.value() as VideoTemplate?, topLevel, json))
                "separator" -> return SeparatorTemplateItem(SeparatorTemplate(env, parent?.value() as SeparatorTemplate?, topLevel, json))
            }
            // Reached only for a type string no branch names, for example an unregistered name or
            // a misspelled kind.
            throw DivHelpers.typeMismatch(json, "type", type)
        }

        @JvmStatic
        fun isSatisfiedBy(constraints: Long, size: Long): Boolean {
            // size packs width in the high 32 bits and height in the low 32: (100L shl 32) or 50
            // means width 100 and height 50. Both bounds are inclusive, and height is unpacked
            // only after width passes.
            val minWidth = ConstraintValues.minWidth(constraints)
            val maxWidth = ConstraintValues.maxWidth(constraints)
            val width = (size shr 32).toInt()
            if (minWidth <= width && width <= maxWidth) {
                val minHeight = ConstraintValues.minHeight(constraints)
                val maxHeight = ConstraintValues.maxHeight(constraints)
                val height = (size and 0xffffffffL).toInt()
                if (minHeight <= height && height <= maxHeight) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun logError(view: TextCallback, e: RuntimeException) {
            // The error goes to the collector for the view's current data and data tag;
            // getOrCreate makes one on first use.
            val collectors: ErrorCollectors = view.`getViewComponent$div_release`().getErrorCollectors()
            val dataTag = view.getDataTag()
            collectors.getOrCreate(view.getDivData(), dataTag).logError(e)
        }

        @JvmStatic
        fun filterKeys(map: Map<*, *>, predicate: (String) -> Boolean): ArrayList<Any?> {
            val result = LinkedHashMap<Any?, Any?>()
            for (entry in map.entries) {
                InlineHelpers.checkValue(entry.value)
            }
            val keys: Iterable<Any?> = result.keys
            val list = ArrayList<Any?>()
            for (key in keys) {
                if (predicate(key as String)) {
                    list.add(key)
                }
            }
            return list
        }

        /** Builds the selection options and their lookup trie for the given byte sequences. */
        @JvmStatic
        fun optionsOf(vararg byteStrings: Bytes): SelectOptions {
            // With no options the trie is a single select node with zero choices and no prefix
            // match, [0, -1], and the options array is empty.
            if (byteStrings.isEmpty()) {
                return SelectOptions(arrayOf(), intArrayOf(0, -1))
            }
            // A sorted copy puts options that share a prefix next to each other, which the pruning
            // and the trie both depend on, while the caller's array keeps its own order.
            val list = ArrayList<Bytes>(byteStrings.asList())
            if (list.size > 1) {
                Collections.sort(list)
            }
            val size = list.size
            // indexes maps each sorted position to the caller's position: for ["b", "a"] the
            // sorted list is ["a", "b"] and indexes becomes [1, 0], so trie leaves report the
            // caller's indexes.
            val indexes = ArrayList<Int>(size)
            for (i in 0 until size) {
                indexes.add(-1)
            }
            var index = 0
            for (byteString in byteStrings) {
                indexes[list.binarySearch(byteString)] = index
                index++
            }
            // The empty byte string sorts first, so checking only the head rejects it wherever it
            // appeared in the input.
            require(list[0].size() > 0) { "the empty byte string is not a supported option" }
            // Drop options that can never be selected because an earlier, shorter option is a prefix of them.
            var a = 0
            // Strings starting with list[a] are contiguous after sorting, so the inner loop stops
            // at the first one that does not. Example: ["ab", "abc"] gives indexes [0, 1], and
            // "abc" is removed because the caller listed "ab" first. For ["abc", "ab"] the indexes
            // are [1, 0] and both stay.
            while (a < list.size) {
                val prefix = list[a]
                var b = a + 1
                val next = b
                while (b < list.size) {
                    val candidate = list[b]
                    if (!candidate.startsWith(prefix)) {
                        break
                    }
                    // A candidate that starts with the prefix and has the same length holds the
                    // same bytes, so a duplicate option throws IllegalArgumentException here.
                    require(candidate.size() != prefix.size()) { "duplicate option: $candidate" }
                    if (indexes[b] > indexes[a]) {
                        list.removeAt(b)
                        indexes.removeAt(b)
                        // After a removal, b already points at the next element, so it is not
                        // advanced.
                        continue
                    }
                    b++
                }
                // next is a + 1, taken before any removals, so every surviving element gets its
                // turn as a prefix.
                a = next
            }
            // The trie is written as 32-bit ints starting at offset 0. It is then read back with
            // readInt into an IntArray of size / 4 entries, in write order.
            val trieBytes = WriteBuffer()
            buildTrieRecursive(0L, trieBytes, 0, list, 0, list.size, indexes)
            val trieSize = (trieBytes.size / 4).toInt()
            val trie = IntArray(trieSize)
            for (i in 0 until trieSize) {
                trie[i] = trieBytes.readInt()
            }
            // The returned options keep the caller's original order, which the caller indexes
            // stored in the trie leaves refer to.
            @Suppress("UNCHECKED_CAST")
            val copy = byteStrings.copyOf() as Array<Bytes>
            return SelectOptions(copy, trie)
        }

        @JvmStatic
        fun offset(horizontal: Int, vertical: Int, constraints: Long): Long {
            // Each bound is shifted by its delta and clamped at 0, and an unbounded max
            // (Int.MAX_VALUE) stays unbounded. Example: width 10..100 with horizontal -20 becomes
            // 0..80, because 10 - 20 is clamped to 0.
            var minWidth = ConstraintValues.minWidth(constraints) + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = ConstraintValues.maxWidth(constraints)
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = ConstraintValues.minHeight(constraints) + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = ConstraintValues.maxHeight(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                val shifted = maxHeight + vertical
                maxHeight = if (shifted >= 0) shifted else 0
            }
            // The shifted bounds go back through createConstraints for checking and packing.
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /** Parses a cookie date between index 0 and [limit] of [s] into epoch milliseconds (UTC). */
        @JvmStatic
        fun parseCookieDate(limit: Int, s: String): Long {
            // Leading delimiters are skipped. Each loop pass takes one token, from pos up to the
            // next delimiter, and then skips the delimiters that follow it.
            var pos = dateCharacterOffset(0, limit, s, false)
            val matcher = CookieParser.TIME_PATTERN.matcher(s)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            // Every field starts at -1 and is filled by the first token that matches its pattern.
            // Tests run in the order time, day, month, year, so while the day is unset a token is
            // tried as a day before a year. A token matching an already filled field falls through
            // to the remaining patterns.
            while (pos < limit) {
                val end = dateCharacterOffset(pos + 1, limit, s, true)
                // region limits matching to the current token, and usePattern swaps patterns on
                // the same matcher.
                matcher.region(pos, end)
                if (hour == -1 && matcher.usePattern(CookieParser.TIME_PATTERN).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieParser.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(CookieParser.MONTH_PATTERN).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // The month number is the position of the lowercase name in the month
                    // pattern's source text, divided by 4. The calendar later receives month - 1.
                    month = CookieParser.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(CookieParser.YEAR_PATTERN).matches()) {
                    year = matcher.group(1).toInt()
                }
                pos = dateCharacterOffset(end + 1, limit, s, false)
            }
            // Two-digit years are widened: 85 becomes 1985 and 15 becomes 2015. Four-digit years
            // pass through unchanged.
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }
            // Any missing or out-of-range field fails require with IllegalArgumentException. The
            // month is only checked for having been found.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            // Fields are interpreted in UTC, and milliseconds are zeroed, so the result is a whole
            // second.
            val calendar: Calendar = GregorianCalendar(HttpUtils.UTC)
            // With leniency off, an impossible date such as day 31 of a 30-day month throws when
            // timeInMillis is computed, instead of rolling into the next month.
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        @JvmStatic
        fun addAll(container: NodeContainer, items: ArrayList<NodeItem>) {
            // Items are added one at a time in list order.
            for (item in items) {
                container.addItem(item)
            }
        }

        @JvmStatic
        fun provideStorageComponent(
            provider: LazyProvider,
            context: Context,
            parsingHistogramReporter: ParsingHistogramReporter
        ): StorageComponent {
            // A component already held by the provider is returned at once, and nothing below is
            // built.
            val existing = (provider.holder as ValueHolder).value
            if (existing != null) {
                return existing as StorageComponent
            }
            val reporterAdapter = ReporterAdapter(26, parsingHistogramReporter)
            val log = ParsingLogger.DEFAULT_LOG
            val callbacks = OpenCallbacks()
            val opener = StorageOpener(context, callbacks, "")
            val deserializer = DeserializerWrapper(0, ParserAdapter(reporterAdapter, 1))
            val errorModule = ModuleHolder(15)
            CopyOnWriteArraySet<Any>()
            val repository = DataRepository(opener, log, errorModule, deserializer)
            RepositoryChecker(null, repository, log)
            val module = ModuleHolder(9)
            LinkedHashMap<Any, Any>()
            val rawRepository = RawJsonRepository(opener)
            return StorageComponent(module, rawRepository, opener)
        }

        @JvmStatic
        fun parseColor(value: String?): ParsedColor? {
            var color: ParsedColor? = null
            if (value != null) {
                // Any exception thrown while parsing is swallowed by runCatching, so a string that
                // fails to parse yields null, just like a null input.
                color = runCatching { ParsedColor(com.bumptech.glide.d_2.G(value)) }.getOrNull()
            }
            return color
        }

        @JvmStatic
        fun parseUrl(value: String?): String? {
            var url: String? = null
            if (value != null) {
                // A string that java.net.URL rejects becomes an IllegalArgumentException, which
                // runCatching catches, so invalid URLs give null. A valid URL returns the input
                // string unchanged, not a normalized form.
                val parsed = runCatching {
                    try {
                        URL(value)
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $value")
                    }
                    ParsedUrl(value)
                }.getOrNull()
                if (parsed != null) {
                    url = parsed.value
                }
            }
            return url
        }

        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            // From API 26 the call goes to X0_2.a, and the branch below runs only on older
            // versions.
            if (Build.VERSION.SDK_INT >= 26) {
                X0_2.a(view, tooltipText)
            } else {
                // Z0.b(null) is called first, and only when the held Z0.l refers to this same
                // view.
                val pending = Z0.l
                if (pending != null && pending.b === view) {
                    Z0.b(null)
                }
                // Null or empty text removes the view's long-click and hover listeners and makes
                // it not long-clickable; Z0.m's a() is called first when it refers to this view.
                // Non-empty text constructs a Z0 for the view.
                if (TextUtils.isEmpty(tooltipText)) {
                    val active = Z0.m
                    if (active != null && active.b === view) {
                        active.a()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    Z0(view, tooltipText)
                }
            }
        }

        @JvmStatic
        fun throwFunctionError(name: String, message: String, args: List<*>): Nothing {
            // The message shows the call as name(<array>, ...), with every argument after the
            // first formatted by ArgumentFormatters.FORMAT. args must be non-empty or subList
            // throws IndexOutOfBoundsException. The Nothing return type means control never comes
            // back.
            EvaluationErrors.throwEvaluationError(
                args.subList(1, args.size).joinToString(
                    prefix = name + "(<array>, ",
                    postfix = ")",
                    transform = ArgumentFormatters.FORMAT
                ),
                message,
                null
            )
        }

        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Each axis must satisfy min <= max, and both mins must be >= 0. Each failed check
            // passes its message to a_2.T.
            if (maxWidth < minWidth) {
                androidx.appcompat.app.a_2.T("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                androidx.appcompat.app.a_2.T("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            if (!(minWidth >= 0 && minHeight >= 0)) {
                androidx.appcompat.app.a_2.T("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Mask bit 2 makes max width unbounded (Int.MAX_VALUE) and bit 8 does the same for max
         * height; both mins are always 0. Example: maxWidth 50 and maxHeight 80 give 0..50 by
         * 0..80 with mask 0, and both axes unbounded with mask 10.
         */
        @JvmStatic
        fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long =
            createConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )

        @JvmStatic
        fun updateRangeAfterDelete(target: Long, deleted: Long): Long {
            // Ranges are half-open, [start, end). Examples for a target [5, 10): deleting [3, 12)
            // covers it and collapses it to [3, 3), and deleting [6, 8) inside it shrinks it to
            // [5, 8).
            var start = TextRanges.start(target)
            var end = TextRanges.end(target)
            if (TextRanges.start(deleted) < TextRanges.end(target) && TextRanges.start(target) < TextRanges.end(deleted)) {
                if (TextRanges.start(deleted) <= TextRanges.start(target) && TextRanges.end(target) <= TextRanges.end(deleted)) {
                    start = TextRanges.start(deleted)
                    end = start
                } else if (TextRanges.start(target) <= TextRanges.start(deleted) && TextRanges.end(deleted) <= TextRanges.end(target)) {
                    end -= TextRanges.length(deleted)
                } else {
                    // Partial overlaps: a deletion that starts inside the target cuts off its
                    // tail, so [8, 12) leaves [5, 8). One that starts before the target removes
                    // its head and moves it left, so [3, 7) leaves [3, 6).
                    val deletedStart = TextRanges.start(deleted)
                    if (start >= TextRanges.end(deleted) || deletedStart > start) {
                        end = TextRanges.start(deleted)
                    } else {
                        start = TextRanges.start(deleted)
                        end -= TextRanges.length(deleted)
                    }
                }
            } else if (end > TextRanges.start(deleted)) {
                // No overlap and the target lies after the deletion, so both ends move left by the
                // deleted length: deleting [2, 4) turns [5, 10) into [3, 8). A target wholly
                // before the deletion stays as is.
                start -= TextRanges.length(deleted)
                end -= TextRanges.length(deleted)
            }
            return ComposeHelpers.textRange(start, end)
        }

        @JvmStatic
        fun buildJson(builderAction: (JsonFormatBuilder) -> Unit): JsonFormatImpl {
            val from = JsonFormat.DEFAULT
            val builder = JsonFormatBuilder()
            // Every setting starts as a copy of JsonFormat.DEFAULT, so builderAction only has to
            // change what differs.
            val configuration = from.configuration
            builder.encodeDefaults = configuration.encodeDefaults
            builder.explicitNulls = configuration.explicitNulls
            builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
            builder.isLenient = configuration.isLenient
            builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
            val prettyPrint = configuration.prettyPrint
            builder.prettyPrint = prettyPrint
            val indent = configuration.prettyPrintIndent
            builder.prettyPrintIndent = indent
            builder.coerceInputValues = configuration.coerceInputValues
            val arrayPolymorphism = configuration.useArrayPolymorphism
            builder.useArrayPolymorphism = arrayPolymorphism
            val discriminator = configuration.classDiscriminator
            builder.classDiscriminator = discriminator
            builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
            builder.useAlternativeNames = configuration.useAlternativeNames
            builder.decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
            builder.allowTrailingComma = configuration.allowTrailingComma
            builder.serializersModule = from.serializersModule
            // builderAction runs after the copy, so its assignments override the copied defaults.
            builderAction(builder)
            if (arrayPolymorphism && discriminator != "type") {
                throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
            }
            if (!prettyPrint) {
                if (indent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (indent != "    ") {
                // A custom indent may contain only spaces, tabs, carriage returns and newlines.
                // Any other character throws IllegalArgumentException naming the indent.
                for (char in indent) {
                    if (char != ' ' && char != '\t' && char != '\r' && char != '\n') {
                        throw IllegalArgumentException(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                        )
                    }
                }
            }
            // The config and serializers module are taken from the builder, so the returned format
            // uses whatever builderAction set.
            val config = JsonFormatConfig(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.allowStructuredMapKeys,
                builder.prettyPrint,
                builder.explicitNulls,
                builder.prettyPrintIndent,
                builder.coerceInputValues,
                builder.useArrayPolymorphism,
                builder.classDiscriminator,
                builder.allowSpecialFloatingPointValues,
                builder.useAlternativeNames,
                builder.decodeEnumsCaseInsensitive,
                builder.allowTrailingComma
            )
            return JsonFormatImpl(config, builder.serializersModule)
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val exponent = 2.0
            // Euclidean distance: (0, 0) and (3, 4) give 5. Each squared term is narrowed to Float
            // before the sum; the root is taken in Double and narrowed again.
            return Math.sqrt(
                (Math.pow((x1 - x2).toDouble(), exponent).toFloat() + Math.pow((y1 - y2).toDouble(), exponent).toFloat()).toDouble()
            ).toFloat()
        }

        @JvmStatic
        fun getArrayElement(name: String, args: List<*>): Any {
            // The bound check runs first, so an index at or past the length raises the function
            // error before JSONArray.get is reached. For a 3-element array, index 3 reports
            // "Requested index (3) out of bounds array size (3)." args[0] must be a JSONArray and
            // args[1] a Long, or the casts throw ClassCastException.
            checkIndexInBounds(name, args)
            val array = args[0] as JSONArray
            val index = args[1] as Long
            val element = array.get(index.toInt())
            return element
        }

        @JvmStatic
        fun getArrayElementOrNull(name: String, args: List<*>): Any? =
            runCatching {
                // Every failure inside the block becomes null: the bound check's error, a failed
                // cast, or an exception from JSONArray.get.
                checkIndexInBounds(name, args)
                val array = args[0] as JSONArray
                val index = args[1] as Long
                array.get(index.toInt())
            }.getOrNull()

        @JvmStatic
        fun maxAllowedForSize(size: Int): Int {
            val maxAllowed: Int
            if (size < 8191) {
                maxAllowed = 262142
            } else if (size < 32767) {
                maxAllowed = 65534
            } else if (size < 65535) {
                maxAllowed = 32766
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException("Can't represent a size of $size in Constraints")
                }
                maxAllowed = 8190
            }
            return maxAllowed
        }

        @JvmStatic
        fun throwWrongTypeError(name: String, args: List<*>, expected: ValueType, value: Any): Nothing {
            // Int, Double and BigDecimal are all reported as "Number", and JSON objects and arrays
            // as "Dict" and "Array". Any other value uses its Java class simple name, so a String
            // reports "String" and a Long reports "Long".
            val actualType = when (value) {
                is Int, is Double, is BigDecimal -> "Number"
                is JSONObject -> "Dict"
                is JSONArray -> "Array"
                else -> value.javaClass.simpleName
            }
            throwFunctionError(name, "Incorrect value type: expected " + expected.typeName + ", got " + actualType + ".", args)
        }

        @JvmStatic
        fun toExtractedText(value: EditingValue): ExtractedText {
            // The whole text is reported: startOffset is 0, partialEndOffset is the text length,
            // and partialStartOffset -1 marks a full-text report rather than a partial change.
            val extracted = ExtractedText()
            val text = value.annotatedText.text
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.selection
            // The selection comes from the packed range, with its start and end unpacked
            // separately.
            extracted.selectionStart = TextRanges.start(selection)
            extracted.selectionEnd = TextRanges.end(selection)
            // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text contains no
            // newline.
            extracted.flags = if (!value.annotatedText.text.contains('\n')) 1 else 0
            return extracted
        }

        /**
         * Traces: 8190 needs 13 bits, 8191 needs 15, 40000 needs 16, and 100000 needs 18. 262143
         * or more yields 255, which always fails the 31-bit check in packConstraints.
         */
        @JvmStatic
        fun bitsNeedForSize(size: Int): Int =
            if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255

        /** Writes the trie node for [byteStrings] from [fromIndex] until [toIndex] into [node]. */
        @JvmStatic
        fun buildTrieRecursive(
            nodeOffset: Long,
            node: WriteBuffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<Bytes>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // The range from fromIndex until toIndex is sorted, and every string in it shares the
            // bytes before byteStringOffset. Trie offsets count ints from the trie's start, and
            // nodeOffset is where node's buffer begins.
            var offset = byteStringOffset
            var from = fromIndex
            require(from < toIndex)
            for (i in from until toIndex) {
                require(byteStrings[i].size() >= offset)
            }
            var first = byteStrings[from]
            val last = byteStrings[toIndex - 1]
            val prefixIndex: Int
            // A string ending exactly at offset is a complete option on this path: its caller
            // index becomes the node's prefix index and it leaves the range. Otherwise the prefix
            // index is -1.
            if (offset == first.size()) {
                prefixIndex = indexes[from]
                from++
                first = byteStrings[from]
            } else {
                prefixIndex = -1
            }
            // In a sorted range, if first and last share the byte at offset, every string between
            // them shares it too, so a scan node fits. Otherwise the node branches.
            if (first.getByte(offset) != last.getByte(offset)) {
                // Select node: one branch per distinct byte at this offset.
                var selectChoiceCount = 1
                // Distinct bytes at offset are counted as the number of changes between
                // neighbours, plus one.
                for (i in from + 1 until toIndex) {
                    if (byteStrings[i - 1].getByte(offset) != byteStrings[i].getByte(offset)) {
                        selectChoiceCount++
                    }
                }
                // Select node layout: count, prefix index, count bytes, then count entries.
                // Children start 2 + 2 * count ints after this node's start. Each entry is either
                // a caller index for a leaf or the negated absolute offset of a child node.
                val childNodesOffset = node.size / 4 + nodeOffset + 2 + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in from until toIndex) {
                    val rangeByte = byteStrings[i].getByte(offset)
                    if (i == from || rangeByte != byteStrings[i - 1].getByte(offset)) {
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = WriteBuffer()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart].getByte(offset)
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i].getByte(offset)) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A single string that ends right after this byte is a leaf, so its caller
                    // index is written directly and no child node is built.
                    if (rangeStart + 1 == rangeEnd && offset + 1 == byteStrings[rangeStart].size()) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // Child offsets are always positive, so the negated offset cannot be
                        // mistaken for a caller index, which is 0 or more.
                        node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                        buildTrieRecursive(childNodesOffset, childNodes, offset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                // Children go after all entries of this node, which is where childNodesOffset
                // points.
                node.writeAll(childNodes)
            } else {
                // Scan node: all remaining options share a common prefix.
                val min = Math.min(first.size(), last.size())
                // prefixLength counts the bytes that first and last share from offset on. Because
                // the range is sorted, every string in it shares them.
                var prefixLength = 0
                var i = offset
                while (i < min && first.getByte(i) == last.getByte(i)) {
                    prefixLength++
                    i++
                }
                // Scan node layout: the negated prefix length, the prefix index, the prefix bytes
                // and one entry, so the child starts 2 + prefixLength + 1 ints after this node's
                // start.
                val childNodesOffset = node.size / 4 + nodeOffset + 2 + prefixLength + 1L
                // Worked example: options "ab" and "ac" build a scan node [-1, -1, byte of 'a',
                // -4] at 0. At offset 4 follows a select node [2, -1, byte of 'b', byte of 'c', 0,
                // 1], whose entries are the two caller indexes as leaves.
                node.writeInt(-prefixLength)
                node.writeInt(prefixIndex)
                val end = prefixLength + offset
                while (offset < end) {
                    node.writeInt(first.getByte(offset).toInt() and 0xff)
                    offset++
                }
                // A single remaining string must end exactly where the prefix ends; check enforces
                // this, and its caller index becomes the node's one entry.
                if (from + 1 == toIndex) {
                    check(end == byteStrings[from].size())
                    node.writeInt(indexes[from])
                } else {
                    val childNodes = WriteBuffer()
                    node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                    buildTrieRecursive(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }

        @JvmStatic
        fun checkIndexInBounds(name: String, args: List<*>) {
            // Fails when the index is at or past the array length, reporting both numbers through
            // throwFunctionError. args[1] must be a Long.
            val length = (args[0] as JSONArray).length()
            val index = args[1] as Long
            if (index >= length) {
                throwFunctionError(name, "Requested index ($index) out of bounds array size ($length).", args)
            }
        }

        @JvmStatic
        fun hideKeyboard(view: View) {
            // Without an input method service the call does nothing. Flag 1 is
            // InputMethodManager.HIDE_IMPLICIT_ONLY.
            val manager = ContextServices.getSystemService(view.context, InputMethodManager::class.java)
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.windowToken, 1)
            }
        }

        /**
         * Width (high 32 bits) and height (low 32 bits) are each clamped into the constraint
         * ranges and passed to d_2.a. Example: width 0..100 and height 30..40 turn a size of 150
         * by 20 into 100 and 30.
         */
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long =
            com.bumptech.glide.d_2.a(
                RangeUtils.coerceIn((size shr 32).toInt(), ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                RangeUtils.coerceIn((size and 0xffffffffL).toInt(), ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
            )

        /**
         * Each bound of other is clamped into this constraint's range, so the result lies inside
         * both: width 0..100 with other 50..200 gives 50..100.
         */
        @JvmStatic
        fun constrain(constraints: Long, other: Long): Long =
            createConstraints(
                RangeUtils.coerceIn(ConstraintValues.minWidth(other), ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                RangeUtils.coerceIn(ConstraintValues.maxWidth(other), ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                RangeUtils.coerceIn(ConstraintValues.minHeight(other), ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)),
                RangeUtils.coerceIn(ConstraintValues.maxHeight(other), ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
            )

        @JvmStatic
        fun constrainHeight(height: Int, constraints: Long): Int =
            RangeUtils.coerceIn(height, ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))

        @JvmStatic
        fun constrainWidth(width: Int, constraints: Long): Int =
            RangeUtils.coerceIn(width, ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints))

        /** Packs the four bounds into a single long, choosing bit widths by the larger stored size. */
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded max is sized by its min instead, so the bit count on each axis comes
            // from its largest finite value.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeedForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeedForSize(widthValue)
            // Both axes together must fit in 31 bits: 1000 by 1000 needs 13 + 13 and passes, while
            // 100000 wide by 20000 high needs 18 + 15 and throws.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException("Can't represent a width of $widthValue and height of $heightValue in Constraints")
            }
            val maxWidthValue = maxWidth + 1
            // Max values are stored plus one, so 0 means unbounded. Int.MAX_VALUE + 1 overflows to
            // a negative number, which the sign mask clears to 0; a max of 100 is stored as 101.
            val maxWidthStored = maxWidthValue and (maxWidthValue shr 31).inv()
            val maxHeightValue = maxHeight + 1
            val maxHeightStored = maxHeightValue and (maxHeightValue shr 31).inv()
            // The width's bit count is coded in 2 bits: 13 as 0, 15 as 1, 16 as 2, and 18 as 3.
            val focus = when (widthBits) {
                13 -> 0
                18 -> 3
                15 -> 1
                16 -> 2
                else -> 0
            }
            // shift is 0, 2, 3 or 5 for codes 0 to 3. Layout: the code in bits 0-1, minWidth from
            // bit 2, minHeight from bit 15 + shift, maxWidth + 1 from bit 33, and maxHeight + 1
            // from bit 46 + shift.
            val shift = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            return (maxWidthStored.toLong() shl 33) or
                (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (shift + 15)) or
                (maxHeightStored.toLong() shl (shift + 46))
        }

        @JvmStatic
        fun createRadialGradient(
            radius: RadiusSpec,
            centerX: GradientCenter,
            centerY: GradientCenter,
            colors: IntArray,
            width: Int,
            height: Int
        ): RadialGradient {
            val x: Float
            // Fixed centers are used as given, in pixels; relative ones are scaled by the size, so
            // 0.5 on a width of 200 gives x = 100. Any other center kind throws
            // UnmatchedBranchException.
            if (centerX is FixedCenter) {
                x = centerX.value
            } else {
                if (centerX !is RelativeCenter) {
                    throw UnmatchedBranchException()
                }
                x = centerX.value * width
            }
            val y: Float
            if (centerY is FixedCenter) {
                y = centerY.value
            } else {
                if (centerY !is RelativeCenter) {
                    throw UnmatchedBranchException()
                }
                y = centerY.value * height
            }
            val widthValue = width.toFloat()
            val heightValue = height.toFloat()
            // Both distance sets are lazy: only the one a relative radius needs is computed, and
            // neither for a fixed radius.
            val cornerDistances = lazy(DistanceCalculator(widthValue, heightValue, x, y, 0))
            val sideDistances = lazy(DistanceCalculator(widthValue, heightValue, x, y, 1))
            val radiusValue: Float
            if (radius is FixedRadius) {
                radiusValue = radius.value
            } else {
                if (radius !is RelativeRadius) {
                    throw UnmatchedBranchException()
                }
                @Suppress("UNCHECKED_CAST")
                radiusValue = when (EnumOrdinals.ordinal(radius.type)) {
                    0 -> (cornerDistances.value as Array<Float>).minOrNull()!!
                    1 -> (cornerDistances.value as Array<Float>).maxOrNull()!!
                    2 -> (sideDistances.value as Array<Float>).minOrNull()!!
                    3 -> (sideDistances.value as Array<Float>).maxOrNull()!!
                    else -> throw UnmatchedBranchException()
                }
            }
            // !(radiusValue > 0) also catches NaN, and such radii become 0.01 because
            // RadialGradient rejects a radius that is not positive. Null positions spread the
            // colors evenly, and CLAMP repeats the edge colors beyond the radius.
            return RadialGradient(x, y, if (!(radiusValue > 0.0f)) 0.01f else radiusValue, colors, null, Shader.TileMode.CLAMP)
        }

        /** Returns the first index from [input] whose character is (or, when [invert], is not) a date delimiter. */
        @JvmStatic
        fun dateCharacterOffset(input: Int, limit: Int, s: String, invert: Boolean): Int {
            var pos = input
            while (pos < limit) {
                val c = s[pos]
                // Date characters are digits, ASCII letters, ':', control characters other than
                // tab, and anything from DEL upward. Tab, space and all other ASCII punctuation
                // are delimiters.
                val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' || ('0' <= c && c < ':') ||
                    ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == ':'
                // With invert false the first date character is returned; with invert true, the
                // first delimiter. In "21 Oct", searching from 0 gives 0, and from 1 with invert
                // gives 2. limit is returned when nothing is found.
                if (dateCharacter == !invert) {
                    return pos
                }
                pos++
            }
            return limit
        }

        /**
         * Identity is checked first, so two nulls are equal. Otherwise a null first argument gives
         * false, and equals decides the rest.
         */
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean =
            first === second || first != null && first == second
