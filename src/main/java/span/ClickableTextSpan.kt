package span

import android.text.style.ClickableSpan

/**
 * A clickable range of text; the subclass gives onClick.
 */
abstract class ClickableTextSpan : ClickableSpan()
