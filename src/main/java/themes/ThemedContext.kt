package themes

import android.content.Context
import android.view.ContextThemeWrapper

/** A context with a theme applied over its base. */
class ThemedContext(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
