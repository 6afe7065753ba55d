/*
 * Loads account data by calling the relations app subset and the SMDR product lookup in parallel,
 * appending the product to the rsa list when one comes back. The result is exposed as a
 * Loading/Success/Error flow that restarts on each change of the authorization state. The
 * membership details flow maps those results onto a cache: Loading and Error carry the cached
 * details, and Success replaces them. An auth error or a false authorization value clears the
 * cache.
 */
package membership

import auth4.IsAuthorizedUseCase
import error.handling.ErrorHandlingExtensions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import membership.data.MyMembershipData
import app.membership.MembershipStore
import model.Product
import app.network.Result2
import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails

/**
 * Repository for account data such as membership details and products.
 */
class MyAccountRepository(
    private val includeBikeInsurance: Boolean,
    private val myAccountService: MyAccountService,
    private val membershipDetailsCache: MembershipStore,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Clears the cached membership details whenever the user is no longer authorized.
     */
    init {
        // Runs on ioDispatcher, so the cache write happens off the caller's thread; each false
        // emission writes null, even when the cache is already empty.
        CoroutineScope(ioDispatcher).launch {
            isAuthorizedUseCase.observeIsAuthorized().collect { enabled ->
                if (!enabled) {
                    membershipDetailsCache.saveMembershipDetails(null)
                }
            }
        }
    }

    /**
     * Any exception from the request or from findProduct becomes null, so loadMyAccountData can
     * still complete without the product.
     */
    private suspend fun getProductDetails(productId: String): Product? {
        return try {
            val product = myAccountService.getRelationsApi("product/$productId")
            product.product.findProduct(productId)
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun getSmartDriverProduct(): Product? {
        return getProductDetails("SMDR")
    }

    /**
     * Retrieves membership details.
     */
    fun getMembershipDetails(): Flow<Result2<MembershipDetails>> {
        // Loading and Error fall back to whatever is cached, so stale details can be shown while
        // loading or after a failure.
        return getMyAccountDataFlow().map { result ->
            when (result) {
                is Result2.Loading -> Result2.Loading(membershipDetailsCache.getMembershipDetails())
                is Result2.Success -> {
                    val details = result.data?.details
                    // The cache is written before the null check, so a Success without details
                    // also empties the cache and then surfaces as an Error.
                    membershipDetailsCache.saveMembershipDetails(details)
                    if (details == null) {
                        Result2.Error(Exception("MembershipDetails could not be retrieved from relations-app-subset."))
                    } else {
                        Result2.Success(details)
                    }
                }

                is Result2.Error -> {
                    // Only auth errors clear the cache; other errors keep the last saved details
                    // and pass them along with the exception.
                    if (with(ErrorHandlingExtensions) { result.exception?.isAuthError() == true }) {
                        membershipDetailsCache.saveMembershipDetails(null)
                    }
                    Result2.Error(result.exception, membershipDetailsCache.getMembershipDetails())
                }
            }
        }
    }

    /**
     * A flow that emits a loading state and, while the user is authorized, the loaded account data.
     * The flow automatically reacts on changes on [isAuthorizedUseCase].
     */
    fun getMyAccountDataFlow(): Flow<Result2<MyMembershipData>> {
        // The with block brings handleExceptionsAsResource into scope, and it is applied to
        // exceptions thrown while loading.
        return with(ErrorHandlingExtensions) {
            // transformLatest cancels a load in progress when authorization changes; after false
            // only Loading is emitted until authorization turns true again.
            isAuthorizedUseCase.observeIsAuthorized().transformLatest { isEnabled ->
                emit(
                    Result2.Loading(),
                )

                if (isEnabled) {
                    emit(
                        Result2.Success(
                            loadMyAccountData(),
                        ),
                    )
                }
            }.handleExceptionsAsResource()
        }
    }

    private suspend fun loadMyAccountData(): MyMembershipData = coroutineScope {
        // Both requests start together inside coroutineScope; a failure in the subset request
        // propagates, while the product request reports failure as null.
        val relationsAppSubsetDeferred = async {
            myAccountService.getRelationsAppSubset(includeBikeInsurance).toMyMembershipData()
        }
        val productDataDeferred = async {
            getSmartDriverProduct()
        }
        val smartDriverProduct = productDataDeferred.await()
        val myAccountData = relationsAppSubsetDeferred.await()
        val updatedData = if (smartDriverProduct == null) {
            myAccountData
        } else {
            // For example, an rsa of two entries plus a found product gives three entries, and a
            // null rsa becomes a one-item list.
            myAccountData.copy(rsa = (myAccountData.rsa ?: emptyList()) + smartDriverProduct)
        }
        updatedData
    }
}
