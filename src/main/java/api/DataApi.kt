/*
 * Declares the Retrofit GET that lists employees, with a tenant filter, the columns to select and
 * the sort order all sent as query parameters.
 */
package api

import app.fenvelor.online.core.network.EmployeeDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Tenant data, relative to `rest/v1/`. */
interface DataApi {
    @GET("employees")
    suspend fun fetchEmployees(
        @Query("tenant_id") tenantFilter: String,
        @Query("select") select: String,
        @Query("order") orderBy: String,
    ): Response<List<EmployeeDto>>
}
