/*
 * Dispatches on a fixed case number to one of many small callbacks, each of which casts the single
 * argument and the stored target to the types that case expects. Because caseId and target are set
 * at construction, each instance always runs the same branch against the same object. Branches
 * either change the target (view visibility, flows, builders, callbacks), build a new value from
 * it (intents, lists, screen models, address field sets), or do both. Several branches share one
 * shape: they pair a holder's identifier with a field value and return a one-element list.
 * Branches run only for their effects return Unit.
 */
package app.ui.handlers

import activityresult.ActivityResult
import address.AddressField
import address.AddressProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import app.dispatch4.PaymentMethodsState
import app.otp.AddressFieldHolder
import app.otp.BooleanFieldHolder
import app.otp.CheckboxHolder
import app.otp.DropdownField
import app.otp.ErrorElement
import app.otp.FieldConfig
import app.otp.FieldController
import app.otp.FieldIdentifier
import app.otp.FormController
import app.otp.IdentifiedElement
import app.otp.PostalFieldHolder
import app.otp.SectionElement
import app.otp.ValidationSpec
import app.payment2.ConnectionSheetArgs
import app.paymentform.FormParams
import addressform.AddressFields
import addressform.AddressSection
import addressform.CountryFieldsState
import addressform.SessionDataSource
import calls.CallResult
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.model.PaymentSelection
import connection.ConnectionHolder
import connections.SheetArgs
import errors.ErrorFlag
import fleet.JoinFleetState
import flows.FlowCallback
import forms.FieldValue
import graphs.NavGraph
import items.ItemEvent
import items.ItemHandler
import items.ViewState
import java.io.IOException
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import link.AppModule
import link.AppServices
import link.LinkEvent
import links.LinkProvider
import lists.ListFilter
import manage.ManageAction
import manage.ManageArgs
import manage.ManageState
import navigation.NavArguments
import navigation.NavRouteBuilder
import payments.PaymentParams
import phoneconfirmation.PhoneConfirmationViewModel
import prefixes.PrefixEntry
import results.ResultArgs
import tormevan.rider.data.user.RegisterResponseError
import rider.webview.LazyStateFactory
import screens.ScreenCallback
import screens.ScreenModel
import sheets.SheetState
import ui.FormFieldController
import viewmodels.ViewModelHolder

/**
 * Runs one of several small callbacks, chosen by [caseId], against [target].
 */
class MultiCaseHandler(
    val caseId: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 and target without checking, so passing a value of the wrong type for
     * the configured caseId throws ClassCastException; any caseId outside 0 to 27, negative ones
     * included, falls to the final branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val bitmap = p1 as Bitmap?
                val imageView = target as ImageView
                // A non-null bitmap shows the image, and a null one hides it with GONE rather than
                // INVISIBLE, so it takes no layout space.
                if (bitmap != null) {
                    // Visibility is set before the bitmap, so a view hidden by an earlier null
                    // call is made visible again as soon as a bitmap arrives.
                    imageView.setVisibility(View.VISIBLE)
                    imageView.setImageBitmap(bitmap)
                } else {
                    imageView.setVisibility(View.GONE)
                }
                Unit
            }
            
            1 -> {
                val context = p1 as Context?
                val connectionHolder = target as ConnectionHolder
                // Builds the sheet arguments from the connection holder's session token; the
                // context argument is not read.
                ConnectionSheetArgs.create(connectionHolder.session.token) as Any
            }
            
            2 -> {
                val exception = p1 as IOException?
                val errorFlag = target as ErrorFlag
                // Only raises the flag and never clears it, so after one failure it stays true
                // whatever later calls do; the exception itself is not inspected.
                errorFlag.failed = true
                Unit
            }
            
            3 -> {
                val index = p1 as Int
                val listFilter = target as ListFilter
                // Returns whatever select returns for the given index, so the caller gets the
                // filter's own result rather than Unit.
                listFilter.select(index)
            }
            
            4 -> {
                val args = p1 as NavArguments
                val navGraph = target as NavGraph
                androidx.lifecycle.z_2(2, navGraph, args)
            }
            
            5 -> {
                val args = p1 as SheetArgs
                // Builds, but does not start, an intent for the lite connections sheet from the
                // target activity; the caller decides when to launch it.
                val intent = Intent(target as ComponentActivity, FinancialConnectionsSheetLiteActivity::class.java)
                // NO_ANIMATION stops the system transition when the sheet activity opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // The arguments go under this exact extra key, so the receiving activity must read
                // the same key to find them.
                intent.putExtra("FinancialConnectionsSheetActivityArgs", args)
                intent
            }
            
            6 -> {
                val selection = p1 as PaymentSelection?
                val formParams = target as FormParams
                // Pushes the selection, which may be null, into the form's selection flow; a null
                // value is stored as is.
                formParams.selectionFlow.setValue(selection)
                Unit
            }
            
            7 -> {
                val activityResult = p1 as ActivityResult
                val manageActivity = target as ManageActivity
                // The activity's m is dereferenced with !!, so this branch throws
                // NullPointerException if it is still null when a result arrives.
                val manageState = manageActivity.m!!.state.provider() as ManageState
                // The activity is closed only when the state reports it is not ready; a ready
                // state leaves the screen open and the result is otherwise ignored.
                if (!manageState.isReady()) {
                    manageActivity.m!!.navigate(ManageAction.CLOSE)
                }
                Unit
            }
            
            8 -> {
                val state = p1 as PaymentMethodsState
                val prefValue = (target as ManageArgs).config
                // Builds a payment-method item from the incoming state using the config of the
                // target's manage arguments.
                state.buildItem(prefValue) as Any
            }
            
            9 -> {
                val fieldValue = p1 as FieldValue
                val addressSection = target as AddressSection
                val identifier = addressSection.identifier
                // Wraps the section identifier and the new value in a one-element list, the same
                // single-entry shape the other identifier branches return.
                java.util.Collections.singletonList<Any>(Pair(identifier, fieldValue)) as Any
            }
            
            10 -> {
                val input = p1 as String
                val addressFields = target as AddressFields
                val fieldsList = addressFields.fields
                val matchingFields = ArrayList<PrefixEntry>()
                val iterator = fieldsList.iterator()
                while (iterator.hasNext()) {
                    val field = iterator.next()
                    // The prefix test is case-sensitive because ignoreCase is false, and every
                    // field is tested, not just the first one that matches.
                    if (input.startsWith(field.prefix, false)) {
                        matchingFields.add(field)
                    }
                }
                // Maps the matches to their names in list order; for example, with fields whose
                // prefixes are "4" and "41" and input "4111", both match and the name of whichever
                // comes first in fields is returned.
                val fieldNames = ArrayList<String>(matchingFields.size)
                val iterator2 = matchingFields.iterator()
                while (iterator2.hasNext()) {
                    val field = iterator2.next()
                    fieldNames.add(field.name)
                }
                // Returns null when no prefix matches or the field list is empty.
                fieldNames.firstOrNull()
            }
            
            11 -> {
                val state = p1 as String?
                val countryState = (target as CountryFieldsState).mode
                // The mode ordinal picks the rule: 0 depends on the country code, 1 shows every
                // field, and 2 shows none.
                val visibleFields = when (countryState.ordinal) {
                    0 -> {
                        // A null country code in mode 0 yields every address field except Name.
                        if (state == null) {
                            val tempList = ArrayList<AddressField>()
                            val iterator3 = AddressField.entries.iterator()
                            while (iterator3.hasNext()) {
                                val field = iterator3.next()
                                if (field != AddressField.Name) {
                                    tempList.add(field)
                                }
                            }
                            val resultList = ArrayList<Any>(tempList.size)
                            val iterator4 = tempList.iterator()
                            while (iterator4.hasNext()) {
                                val field = iterator4.next()
                                resultList.add(field.fieldName)
                            }
                            resultList.toSet()
                        } else {
                            // For "CA", "GB" and "US", PostalCode is removed as well as Name; for
                            // example, with "US" the set holds every field name except those two,
                            // while "FR" falls to the else branch and keeps PostalCode.
                            when (state) {
                                "CA" -> {
                                    val tempList = ArrayList<AddressField>()
                                    val iterator5 = AddressField.entries.iterator()
                                    while (iterator5.hasNext()) {
                                        val field = iterator5.next()
                                        // The filter keeps every field except PostalCode and Name.
                                        if (field != AddressField.PostalCode && field != AddressField.Name) {
                                            tempList.add(field)
                                        }
                                    }
                                    val resultList = ArrayList<Any>(tempList.size)
                                    val iterator6 = tempList.iterator()
                                    while (iterator6.hasNext()) {
                                        val field = iterator6.next()
                                        resultList.add(field.fieldName)
                                    }
                                    // Converting to a set keeps the first occurrence of each name,
                                    // so repeated field names would collapse to one entry.
                                    resultList.toSet()
                                }
                                
                                "GB" -> {
                                    val tempList = ArrayList<AddressField>()
                                    val iterator7 = AddressField.entries.iterator()
                                    while (iterator7.hasNext()) {
                                        val field = iterator7.next()
                                        if (field != AddressField.PostalCode && field != AddressField.Name) {
                                            tempList.add(field)
                                        }
                                    }
                                    val resultList = ArrayList<Any>(tempList.size)
                                    val iterator8 = tempList.iterator()
                                    while (iterator8.hasNext()) {
                                        val field = iterator8.next()
                                        resultList.add(field.fieldName)
                                    }
                                    resultList.toSet()
                                }
                                
                                "US" -> {
                                    val tempList = ArrayList<AddressField>()
                                    val iterator9 = AddressField.entries.iterator()
                                    while (iterator9.hasNext()) {
                                        val field = iterator9.next()
                                        if (field != AddressField.PostalCode && field != AddressField.Name) {
                                            tempList.add(field)
                                        }
                                    }
                                    val resultList = ArrayList<Any>(tempList.size)
                                    val iterator10 = tempList.iterator()
                                    while (iterator10.hasNext()) {
                                        val field = iterator10.next()
                                        resultList.add(field.fieldName)
                                    }
                                    resultList.toSet()
                                }
                                
                                else -> {
                                    val tempList = ArrayList<AddressField>()
                                    val iterator11 = AddressField.entries.iterator()
                                    while (iterator11.hasNext()) {
                                        val field = iterator11.next()
                                        if (field != AddressField.Name) {
                                            tempList.add(field)
                                        }
                                    }
                                    val resultList = ArrayList<Any>(tempList.size)
                                    val iterator12 = tempList.iterator()
                                    while (iterator12.hasNext()) {
                                        val field = iterator12.next()
                                        resultList.add(field.fieldName)
                                    }
                                    resultList.toSet()
                                }
                            }
                        }
                    }
                    
                    // Mode 1 keeps every entry of AddressField, Name included.
                    1 -> {
                        val tempList = ArrayList<AddressField>()
                        val iterator13 = AddressField.entries.iterator()
                        while (iterator13.hasNext()) {
                            val field = iterator13.next()
                            tempList.add(field)
                        }
                        val resultList = ArrayList<Any>(tempList.size)
                        val iterator14 = tempList.iterator()
                        while (iterator14.hasNext()) {
                            val field = iterator14.next()
                            resultList.add(field.fieldName)
                        }
                        resultList.toSet()
                    }
                    
                    // Mode 2 shows no address fields at all.
                    2 -> {
                        emptySet<Any>()
                    }
                    
                    else -> {
                        // Reached only if the mode gains an ordinal beyond 2 that has no branch
                        // here.
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The result is always a set of field names, never a list, so order should not be
                // relied on.
                visibleFields as Any
            }
            
            12 -> {
                val fieldValue = p1 as FieldValue
                val sessionDataSource = target as SessionDataSource
                val identifier = sessionDataSource.identifier
                // Same single-entry pairing as the address section branch, keyed by the session
                // data source's identifier.
                java.util.Collections.singletonList<Any>(Pair(identifier, fieldValue)) as Any
            }
            
            13 -> {
                val context = p1 as CoroutineContext
                val vm = target as PhoneConfirmationViewModel
                // Starts a new scope on the supplied context and returns Unit at once; resendCode
                // runs asynchronously and its outcome is not reported back through this call.
                CoroutineScope(context).launch {
                    vm.resendCode()
                }
                Unit
            }
            
            14 -> {
                val state = p1 as SheetState
                val currentSheetState = target as SheetState
                // Rebuilds the join state from the target's current sheet state, then copies it
                // into the incoming state, so the join state comes from the target while every
                // other field of the result comes from p1.
                val newJoinState = JoinFleetState.create(currentSheetState.joinFleetState, "")
                state.copy(joinFleetState = newJoinState) as Any
            }
            
            15 -> {
                val params = p1 as PaymentParams
                val viewModelHolder = target as ViewModelHolder
                // Wraps the held view model in a callback and builds a screen model from the
                // params with null as its third argument.
                val scopedState = ScreenCallback(viewModelHolder)
                ScreenModel(params, scopedState, null) as Any
            }
            
            16 -> {
                val builder = p1 as NavRouteBuilder
                val nameHolder = target as RegisterResponseError
                // Arguments are enabled on every call, even when the route is left unchanged.
                builder.argumentsEnabled = true
                // Only when the holder reports an error is the route switched to the alternative
                // registration path, with popUpTo(-1), single top on, and state restore off.
                if (nameHolder.hasError) {
                    builder.route = "alternativeRegistration/{argumentPlaceholder}"
                    builder.popUpTo(-1)
                    builder.launchSingleTop = true
                    builder.restoreState = false
                }
                Unit
            }
            
            17 -> {
                val callback = p1 as FlowCallback
                val prefsViewModel = target as ViewState
                // Replaces any earlier callback on the view state; the last one assigned wins.
                prefsViewModel.callback = callback
                Unit
            }
            
            18 -> {
                val itemEvent = p1 as ItemEvent
                val itemHandler = target as ItemHandler
                // Returns the handler's own result for the event rather than Unit.
                itemHandler.handle(itemEvent)
            }
            
            19 -> {
                val callResult = p1 as CallResult
                val prefValue = target as LazyStateFactory
                (prefValue.source as Callable<*>).call()
            }
            
            20 -> {
                val result = p1 as ActivityResult?
                val linkActivity = target as LinkActivity
                // The activity's k is read once into a local; when it is null nothing is posted
                // and the result is ignored.
                val appModuleHolder = linkActivity.k
                if (appModuleHolder != null) {
                    val appModule = appModuleHolder
                    // Creates a provider from the module's link context and posts it wrapped in a
                    // LinkEvent with kind 1.
                    val paymentInitiator = LinkProvider.create(appModule.linkContext)
                    val event = LinkEvent(1, paymentInitiator)
                    appModule.post(event)
                }
                Unit
            }
            
            21 -> {
                val formParams = p1 as ResultArgs?
                val appModuleHolder = target as AppModule
                // Reads through the holder's reference with get(); if that yields null, the cast
                // to AppServices throws, so the referenced object must still be alive when this
                // runs.
                val appServicesHolder = appModuleHolder.holder.reference.get()
                (appServicesHolder as AppServices).value as Any
            }
            
            22 -> {
                val prefKey = p1 as String?
                val formController = target as FormController
                // The cache entry for the key is invalidated before the elements are looked up, so
                // the following work does not use a stale cached value for that key.
                if (prefKey != null) {
                    val host = formController.host
                    host.state.cache.invalidate(prefKey)
                }
                val elementMap = formController.fieldMap
                // A non-null key selects that key's element list, and a null key selects the
                // unkeyed list.
                val elements = if (prefKey != null) {
                    elementMap.keyed.get(prefKey)
                } else {
                    elementMap.unkeyed
                }
                // A key with no entry gives an empty list, so the loop is skipped and an empty
                // list is returned.
                val elementsList = elements ?: emptyList()
                val elementIterator = elementsList.iterator()
                while (elementIterator.hasNext()) {
                    val element = elementIterator.next()
                    val identifier = element.identifier
                    // Only Line1 elements whose content is a field controller with a dropdown spec
                    // get their config updated; all other elements are only attached.
                    if (identifier == FieldIdentifier.Line1) {
                        val contentHolder = element as? SectionElement
                        val content = contentHolder?.content
                        val fieldController = content as? FieldController
                        val fieldSpec = fieldController?.spec
                        val dropdownField = fieldSpec as? DropdownField
                        if (dropdownField != null) {
                            val field = dropdownField
                            val controller = formController.state
                            val isValid = controller as? AddressProvider
                            // The validator is asked only when the form state is an
                            // AddressProvider; otherwise validationResult is null and, like false,
                            // clears the config.
                            val validationResult = isValid?.validate(prefKey, formController.country)
                            // Only an explicit true sets the config; null or false sets it to
                            // null, removing any config set on an earlier call.
                            if (validationResult == true) {
                                val fieldConfig = FieldConfig(
                                    2131232060,
                                    2132018074,
                                    true,
                                    LazyStateFactory(13, controller),
                                )
                                (field.formField as FormFieldController).setConfig(fieldConfig)
                            } else {
                                (field.formField as FormFieldController).setConfig(null)
                            }
                        }
                    }
                    // Every element in the list is attached to the form's owner, whether or not
                    // its config changed.
                    element.attach(formController.owner)
                }
                // Returns the same list it walked, empty when no elements were found.
                elementsList as Any
            }
            
            23 -> {
                val isValid = p1 as Boolean
                val validationSpec = target as ValidationSpec
                val isRequired = validationSpec.required
                // An error element is produced only when the value is invalid and the field is
                // required; for example, an invalid optional field and a valid required field both
                // return null.
                if (!isValid && isRequired) {
                    ErrorElement(2132018164, null) as Any
                } else {
                    null
                }
            }
            
            24 -> {
                val isChecked = p1 as Boolean
                val booleanFieldHolder = target as BooleanFieldHolder
                val identifier = booleanFieldHolder.identifier
                // The checkbox state becomes both the text value, "true" or "false", and the
                // second FieldValue argument.
                val fieldValue = FieldValue(isChecked.toString(), isChecked)
                java.util.Collections.singletonList<Any>(Pair(identifier, fieldValue)) as Any
            }
            
            25 -> {
                val index = p1 as Int
                val postalFieldHolder = target as PostalFieldHolder
                val showAllOption = postalFieldHolder.options
                val option = showAllOption.values()
                // getOrNull turns an out-of-range or negative index into a null result instead of
                // throwing.
                val optionValue = option.getOrNull(index) as String?
                optionValue
            }
            
            26 -> {
                val input = p1 as String
                val addressFieldHolder = target as AddressFieldHolder
                val fieldIdentifier = addressFieldHolder.identifier
                // The flag is true only when the input has exactly six characters; for example,
                // "123456" gives true and "12345" gives false, and the content is not checked.
                val validationResult = input.length == 6 || false
                val fieldValue = FieldValue(input, validationResult)
                java.util.Collections.singletonList<Any>(Pair(fieldIdentifier, fieldValue)) as Any
            }
            
            27 -> {
                val fieldValue = p1 as FieldValue
                val checkboxHolder = target as CheckboxHolder
                val identifier = checkboxHolder.identifier
                // Same single-entry pairing as the other holder branches, keyed by the checkbox
                // holder's identifier.
                java.util.Collections.singletonList<Any>(Pair(identifier, fieldValue)) as Any
            }
            
            else -> {
                val fieldValue = p1 as FieldValue
                // The default branch expects an IdentifiedElement target and a FieldValue
                // argument, and returns the same one-element identifier-value list.
                val identifiedHolder = target as IdentifiedElement
                val identifier = identifiedHolder.identifier
                java.util.Collections.singletonList<Any>(Pair(identifier, fieldValue)) as Any
            }
        }
    }
}
