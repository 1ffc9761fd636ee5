/*
 * Unless skipDelay is set, calls m(300L), then g(position) on the adapter.
 */
package app.sharing.map

import E0.c0_2
import E0.k0_2
import ri.m

internal suspend fun DelayThenNotify(skipDelay: Boolean, position: Int, adapter: c0_2) {
	if (skipDelay) return
	m(300L)
	(adapter as k0_2).g(position)
}
