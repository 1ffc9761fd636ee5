/*
 * Declares a ViewModel that keeps an ApiClient and a ProfileRepository and adds no members.
 */
package tormevan.app.ui.screens.registration.uploadid

import androidx.lifecycle.ViewModel

import profile.ProfileRepository

import api.ApiClient

class UploadIdViewModel(
    private val repository: ApiClient,
    private val uploadService: ProfileRepository,
) : ViewModel()
