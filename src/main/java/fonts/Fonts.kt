package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val BOLD: FontWeight = FontWeight.Bold
}
