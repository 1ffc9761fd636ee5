// Stand-in name for Play services' ApiException (the exception a location request fails with).
package vb

typealias a_2 = com.google.android.gms.common.api.ApiException
