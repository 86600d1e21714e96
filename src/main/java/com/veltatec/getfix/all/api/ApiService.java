package com.veltatec.getfix.all.api;

import com.veltatec.getfix.all.Model.GetPromo;
import com.veltatec.getfix.all.Model.LocationItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's API server. Every value in its answers is a JSON string; a lookup that finds nothing
 * answers JSON null.
 */
public interface ApiService {

    /** App versions: code, name, descript. */
    @GET("versions")
    Call<List<Object>> getVersions();

    /** The transaction whose id is code: id, status, jenis, biaya, garansi, kode_promo, biayafix, ket_done, ket_problem, ket_cancel. */
    @GET("transactions")
    Call<List<Object>> getTransactions(@Query("token") String token, @Query("code") String code);

    /** The warranty of transaction code: garansi (days), time_out (pick-up time). */
    @GET("warranty")
    Call<List<Object>> getWarranty(@Query("token") String token, @Query("code") String code);

    @GET("promos")
    Call<List<GetPromo>> getPromos(@Query("device") String deviceId);

    @GET("stores")
    Call<List<LocationItem>> getStores(@Query("token") String token);

    /** A voucher: status above 0 when it can be used, device, diskon (percent), max_diskon. */
    @GET("voucher")
    Call<GetPromo> checkPromo(@Query("token") String token, @Query("code") String voucherCode);

    /** The transaction's service data: id, jenis, biaya. */
    @GET("service")
    Call<List<Object>> getServiceData(@Query("token") String token, @Query("code") String transactionCode);

    /** Records the voucher and the new total on the transaction. */
    @FormUrlEncoded
    @POST("voucher/apply")
    Call<Object> applyVoucher(@Field("token") String token, @Field("code") String transactionCode, @Field("diskon") String discount, @Field("kode_promo") String voucherCode, @Field("biayafix") String total);
}
