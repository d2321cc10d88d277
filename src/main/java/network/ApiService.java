/*
 * Retrofit declarations for two endpoints: a multipart file upload, and a GET for encrypted base
 * information with the operating system passed as a query parameter.
 */
package network;

import com.google.gson.JsonObject;
import com.live.fox.data.entity.NetworkBaseEntity;
import com.live.fox.data.entity.UpFileData;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    @Multipart
    @POST("config-client/upload/")
    Call<NetworkBaseEntity<UpFileData>> uploadFile(@Part MultipartBody.Part file);

    @GET("config-client/base/baseInfo/encrypt")
    Call<JsonObject> getEncryptedBaseInfo(@Query("os") String os);

}
