package d0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier, alignments and modifier materialising under the names compiled-form code uses. */
object l_2 {
    @JvmField val b: Modifier = Modifier
}

object b_2 {
    @JvmField val n: Alignment.Horizontal = Alignment.Start
}

object a_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

typealias o_2 = Modifier
