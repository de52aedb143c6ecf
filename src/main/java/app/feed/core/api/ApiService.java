/*
 * Declares the status API calls that Retrofit turns into HTTP requests against ApiClient's base
 * URL. Reads are GETs with query parameters, while comment, follow and profile updates are
 * form-encoded POSTs whose @Field values go in the body. Each reaction has an add and a remove
 * POST that takes the post id as a query parameter and returns an Integer count, which the
 * reaction listeners and their callbacks display.
 */
package app.feed.core.api;

import java.util.List;

import app.main.core.model.ApiResponse;
import app.main.core.model.Comment;
import app.main.core.model.ImageItem;
import app.main.core.model.LanguageItem;
import app.main.core.model.Post;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The status REST API, relative to ApiClient's base URL.
 */
public interface ApiService {

    @GET("categories")
    Call<List<ImageItem>> getCategories();

    /**
     * page, order and language are boxed types, and Retrofit omits a query parameter whose value
     * is null.
     */
    @GET("posts")
    Call<List<Post>> getPosts(@Query("page") Integer page, @Query("order") String order, @Query("language") String language);

    @GET("posts/category")
    Call<List<Post>> getPostsByCategory(@Query("page") Integer page, @Query("category") Integer category, @Query("language") String language);

    @GET("posts/search")
    Call<List<Post>> searchPosts(@Query("page") Integer page, @Query("query") String query, @Query("language") String language);

    /**
     * Posts for the following tab, filtered by the user id and the language.
     */
    @GET("following")
    Call<List<Post>> getFollowing(@Query("page") Integer page, @Query("language") String language, @Query("user") Integer user);

    /**
     * post is a primitive int, so it is always sent.
     */
    @GET("comments")
    Call<List<Comment>> getPostComments(@Query("post") int post);

    @FormUrlEncoded
    @POST("comments")
    Call<ApiResponse> addComment(@Field("user") String user, @Field("post") int post, @Field("content") String content);

    /**
     * Both ids are required ints, and the answer comes back as an ApiResponse.
     */
    @GET("follow/check")
    Call<ApiResponse> checkFollow(@Query("user") int user, @Query("follower") int follower);

    @FormUrlEncoded
    @POST("follow")
    Call<ApiResponse> follow(@Field("user") int user, @Field("follower") int follower, @Field("token") String token);

    @POST("reactions/like/add")
    Call<Integer> like(@Query("post") Integer post);

    @POST("reactions/love/add")
    Call<Integer> love(@Query("post") Integer post);

    /**
     * The path segment is spelled woow while the method is named wow; the path decides the
     * request.
     */
    @POST("reactions/woow/add")
    Call<Integer> wow(@Query("post") Integer post);

    @POST("reactions/angry/add")
    Call<Integer> angry(@Query("post") Integer post);

    @POST("reactions/sad/add")
    Call<Integer> sad(@Query("post") Integer post);

    @POST("reactions/haha/add")
    Call<Integer> haha(@Query("post") Integer post);

    @POST("reactions/like/remove")
    Call<Integer> removeLike(@Query("post") Integer post);

    @POST("reactions/love/remove")
    Call<Integer> removeLove(@Query("post") Integer post);

    @POST("reactions/woow/remove")
    Call<Integer> removeWoow(@Query("post") Integer post);

    @POST("reactions/angry/remove")
    Call<Integer> removeAngry(@Query("post") Integer post);

    @POST("reactions/sad/remove")
    Call<Integer> removeSad(@Query("post") Integer post);

    @POST("reactions/haha/remove")
    Call<Integer> removeHaha(@Query("post") Integer post);

    /**
     * Records a download of a post and returns an Integer, like the reaction calls.
     */
    @POST("downloads")
    Call<Integer> addDownload(@Query("post") Integer post);

    @GET("languages")
    Call<List<LanguageItem>> getLanguages();

    /**
     * Takes two int ids, user and me, both as query parameters.
     */
    @GET("user")
    Call<ApiResponse> getUser(@Query("user") int user, @Query("me") int me);

    /**
     * All seven values go in the form body, and token is sent alongside the profile fields.
     */
    @FormUrlEncoded
    @POST("user/update")
    Call<ApiResponse> updateProfile(@Field("id") int id, @Field("token") String token, @Field("name") String name, @Field("email") String email, @Field("facebook") String facebook, @Field("twitter") String twitter, @Field("instagram") String instagram);
}
