package parking.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import sg.gov.lanmerel.parking.data.BillsGroup
import sg.gov.lanmerel.parking.data.Dispute
import sg.gov.lanmerel.parking.data.NotificationsGroup
import sg.gov.lanmerel.parking.data.ParkingSession
import sg.gov.lanmerel.parking.data.ParkingStatus
import sg.gov.lanmerel.parking.data.PaymentMethod
import sg.gov.lanmerel.parking.data.StripeUser
import sg.gov.lanmerel.parking.data.UserInfo
import sg.gov.lanmerel.parking.data.Vehicle
import sg.gov.lanmerel.parking.data.VehicleRegistrationStatus
import sg.gov.lanmerel.parking.remoteDataSource.api.request.AddDisputeRequest
import sg.gov.lanmerel.parking.remoteDataSource.api.request.AddPaymentMethod
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CloudMessagingRegistrationRequest
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import sg.gov.lanmerel.parking.remoteDataSource.api.request.PdfRequest
import sg.gov.lanmerel.parking.remoteDataSource.api.request.StripeSetupIntentRequest
import sg.gov.lanmerel.parking.remoteDataSource.api.request.VehicleItem
import sg.gov.lanmerel.parking.remoteDataSource.api.response.CreateUserResponse
import sg.gov.lanmerel.parking.remoteDataSource.api.response.PaginatedResponse
import sg.gov.lanmerel.parking.remoteDataSource.api.response.UserRegistrationStatusResponse

/**
 * The backend API. Every call takes the API key (x-api-key) and "Bearer <access token>"
 * (Authorization) first; the user is named by the guid that createUser returned. Errors come back
 * as non-2xx with an HdbError body. Times are epoch seconds and amounts are dollars, both as text.
 * Paged lists take a page key (null for the first page) and answer with the next one.
 */
interface ParkingApi {
    /** 404 when the account has no user yet. */
    @GET("users/me")
    suspend fun getUserInfo(@Header("x-api-key") key: String, @Header("Authorization") xbear: String): UserInfo

    @GET("users/{guid}/registration")
    suspend fun getRegistrationStatus(
        @Header("x-api-key") key: String,
        @Header("Authorization") xbear: String,
        @Path("guid") authCode: String,
    ): UserRegistrationStatusResponse

    @POST("users")
    suspend fun createUser(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Body request: CreateUserRequest,
    ): CreateUserResponse

    @DELETE("users/{guid}")
    suspend fun deleteUser(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") guid: String,
    )

    /** The account's card customer (made on first call) and a new setup-intent client secret. */
    @POST("customers")
    suspend fun createStripeUser(@Header("x-api-key") apiKey: String, @Header("Authorization") bearerToken: String): StripeUser

    @PUT("users/{guid}/devices")
    suspend fun registerCloudMessaging(
        @Header("x-api-key") xapikey: String,
        @Header("Authorization") xbear: String,
        @Path("guid") userId: String,
        @Body request: CloudMessagingRegistrationRequest,
    )

    /** Grouped by day, latest first; fetching them marks them read. */
    @GET("users/{guid}/notifications")
    suspend fun getNotifications(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") query: String,
    ): List<NotificationsGroup>

    /** The current parking status of each of the user's vehicles that is parked now. */
    @GET("users/{guid}/parking-status")
    suspend fun getParkingSessions(
        @Header("x-api-key") xapikey: String,
        @Header("Authorization") xbear: String,
        @Path("guid") xidn: String,
    ): List<ParkingStatus>

    @GET("users/{guid}/sessions/{sessionId}")
    suspend fun getSession(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") guid: String,
        @Path("sessionId") sessionNo: String,
    ): ParkingSession

    @GET("users/{guid}/disputes/{disputeId}")
    suspend fun getDispute(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") guid: String,
        @Path("disputeId") disputeNo: String,
    ): Dispute

    /** request.disputeId names the session (its sessionId or billId), else sessionEndTime does. */
    @POST("users/{guid}/disputes")
    suspend fun addDispute(
        @Header("x-api-key") xapikey: String,
        @Header("Authorization") xbear: String,
        @Path("guid") xida: String,
        @Body request: AddDisputeRequest,
    )

    /** Feedback the user typed: {category, message}. */
    @POST("users/{guid}/feedback")
    suspend fun submitFeedback(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") guid: String,
        @Body request: Map<String, @JvmSuppressWildcards String>,
    )

    /** A PDF of the sessions whose ended time is in request.timestamps (all when empty). */
    @POST("sessions/pdf")
    fun generatePdf(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Body request: PdfRequest,
    ): Call<ResponseBody>

    @GET("users/{guid}/vehicles")
    suspend fun getVehicles(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") userId: String,
    ): List<Vehicle>

    /** 400 when one of the vehicles is registered to another user. */
    @POST("users/{guid}/vehicles")
    suspend fun updateVehicles(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") userId: String,
        @Body vehicles: List<@JvmSuppressWildcards VehicleItem>,
    )

    @DELETE("users/{guid}/vehicles/{vehicleNo}")
    suspend fun deleteVehicle(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") userId: String,
        @Path("vehicleNo") vehicleNo: String,
    )

    /** Whether the vehicle is registered to any user. */
    @GET("vehicles/{vehicleNo}/registration")
    suspend fun getVehicleRegistrationStatus(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("vehicleNo") vehicleNo: String,
    ): VehicleRegistrationStatus

    @GET("users/{guid}/bills")
    suspend fun getBills(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") src: String,
        @Query("page") page: String?,
        @Query("limit") query: Int?,
    ): PaginatedResponse<BillsGroup>

    @GET("users/{guid}/disputes")
    suspend fun getDisputes(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") src: String,
        @Query("page") page: String?,
        @Query("limit") query: Int?,
    ): PaginatedResponse<Dispute>

    @GET("users/{guid}/sessions")
    suspend fun getParkingHistory(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("guid") clientId: String,
        @Query("limit") limit: Int,
        @Query("page") page: String?,
    ): PaginatedResponse<ParkingSession>

    /** Attaches a card made by the card service to the user's customer. */
    @POST("payment-methods")
    suspend fun addPaymentMethod(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Body request: AddPaymentMethod,
    )

    @GET("customers/{customerId}/payment-methods")
    suspend fun getPaymentMethods(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String,
    ): List<PaymentMethod>

    @POST("setup-intents")
    suspend fun createSetupIntent(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") bearerToken: String,
        @Body request: StripeSetupIntentRequest,
    ): StripeUser
}
