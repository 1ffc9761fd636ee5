// Stand-in for the payment provider's SDK (not served here): the marker type its state-flow helpers declare; it has no members.
package app.common

interface SharedContract
