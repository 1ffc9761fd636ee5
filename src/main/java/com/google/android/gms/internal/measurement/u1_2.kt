@file:JvmName("u1_2")

package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun a(navigate: (Any) -> Unit, modifier: Modifier?) {
}
