/*
 * Declares the resource-library endpoints as form POSTs that return Observables of
 * BaseResLibResponse lists: resourceList pages through the files of one category, and
 * getResLibTypes pages through categories.
 */
package cn.valmevik.sayingwrod.http;

import cn.valmevik.sayingwrod.http.bean.BaseResLibResponse;
import cn.valmevik.sayingwrod.http.bean.ResLibFileData;
import cn.valmevik.sayingwrod.http.bean.ResLibTypeData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResLibApi {

    @FormUrlEncoded
    @POST("/api/v1/filelist")
    Observable<BaseResLibResponse<List<ResLibFileData>>> resourceList(@Field("page") int page, @Field("pageSize") int pageSize
            , @Field("material_category_id") int material_category_id);

    @FormUrlEncoded
    @POST("/api/v1/catelist")
    Observable<BaseResLibResponse<List<ResLibTypeData>>> getResLibTypes(@Field("page") int page, @Field("pageSize") int pageSize);

}
