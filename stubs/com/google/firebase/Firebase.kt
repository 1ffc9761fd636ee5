// Stand-in for Firebase's entry object (crash reporting is not rebuilt here).
package com.google.firebase

object Firebase
