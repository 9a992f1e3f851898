package backclick

import ui.backkey.OnBackClickListener

/** A back listener that hands the back key to its target (an overlay.BackKeyTarget). */
class BackTargetListener(val target: Any) : OnBackClickListener
