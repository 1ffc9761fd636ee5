/*
 * True only when the style is the Standard instance itself, compared by identity.
 */
package styling

import listitem.ListItemStyle

fun ListItemStyle.isStandard(): Boolean = this === ListItemStyle.Standard
