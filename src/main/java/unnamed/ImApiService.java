/*
 * Declares the chat backend's HTTP endpoints for Retrofit: conversations and message search,
 * friend relations and their groups, group notices and files, emoticons, saved phrases, proxy
 * calls, signatures and leave requests. Paths are relative to the base URL of the Retrofit
 * instance that builds this interface. @Path fills the braces, @Query and @QueryMap append to the
 * URL, and @Field or @FieldMap go in a form body. Most methods return a cold RxJava Observable of
 * the BaseRsp wrapper, so nothing is sent until subscription; getGroupFilePath returns a Call and
 * markAtMessageRead an unwrapped JsonElement.
 */
package unnamed;

import com.vallenix.android.im.chat.input.emoticon.EmoticonResult;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.im.data.RelationUserInfo;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.data.group.ImUserGroupDetail;
import com.vallenix.android.im.data.group.ImUserGroupSummary;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.im.relation.group.RelationGroup;
import com.vallenix.android.im.search.chat.SearchItem;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.im.timchat.model.CheckPermission;
import com.vallenix.android.im.timchat.model.ConversationConfig;
import com.vallenix.android.im.timchat.model.GroupFile;
import com.vallenix.android.im.timchat.model.ImSignature;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.model.NoticeUnreadCount;
import com.vallenix.android.im.timchat.model.Prompt;
import com.vallenix.android.im.vacation.TeacherVacation;
import com.vallenix.android.im.vacation.VacationType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ImApiService {
    /**
     * Pages one conversation's messages of a single msg_type, len items from offset start.
     */
    @GET("conversations/{id}/type_messages")
    Observable<BaseRsp<List<SearchItem>>> getTypeMessages(@Path("id") long conversationId,
                                                           @Query("msg_type") int msgType,
                                                           @Query("start") int start,
                                                           @Query("len") int len);

    /**
     * Both ids go in the path, and the server answers with a single Integer for that message.
     */
    @GET("conversations/{conversationId}/search_messages/{msgId}/index")
    Observable<BaseRsp<Integer>> getSearchMessageIndex(@Path("conversationId") long conversationId,
                                                        @Path("msgId") long msgId);

    /**
     * Retrofit omits group_id or to_user_id from the URL when its value is null.
     */
    @GET("conversations/id")
    Observable<BaseRsp<String>> getConversationId(@Query("conversation_type") int conversationType,
                                                   @Query("group_id") String groupId,
                                                   @Query("to_user_id") String toUserId);

    /**
     * Each params entry is appended as its own query pair next to key_word.
     */
    @GET("conversations/search")
    Observable<BaseRsp<SearchResult>> searchConversations(@Query("key_word") String key_word,
                                                           @QueryMap Map<String, Integer> params);

    @GET("conversations/config")
    Observable<BaseRsp<ConversationConfig>> getConversationConfig();

    /**
     * Keyword search inside one conversation, paged by start and len.
     */
    @GET("conversations/{id}/search_messages")
    Observable<BaseRsp<List<MessageLocatorExt>>> searchConversationMessages(@Path("id") long conversationId,
                                                                             @Query("key_word") String key_word,
                                                                             @Query("start") int start,
                                                                             @Query("len") int len);

    /**
     * Although this is a POST, all three values travel in the query string and no body fields are
     * declared.
     */
    @POST("conversations/send_prompt")
    Observable<BaseRsp<Boolean>> sendPrompt(@Query("conversation_type") int conversationType,
                                             @Query("receiver") String receiver,
                                             @Query("tag_id") int tagId);

    @POST("conversations/callback_message")
    @FormUrlEncoded
    Observable<BaseRsp<Boolean>> conversationCallbackMessage(@FieldMap Map<String, String> params);

    /**
     * Same form-body shape as the callback message call; open and close differ only in their
     * paths.
     */
    @POST("conversations/open")
    @FormUrlEncoded
    Observable<BaseRsp<Boolean>> openConversation(@FieldMap Map<String, String> params);

    @POST("conversations/close")
    @FormUrlEncoded
    Observable<BaseRsp<Boolean>> closeConversation(@FieldMap Map<String, String> params);

    /**
     * The caller chooses every key and value; each entry becomes a query pair.
     */
    @GET("conversations/check_permission")
    Observable<BaseRsp<CheckPermission>> checkPermission(@QueryMap Map<String, String> params);

    @GET("relations/userinfo")
    Observable<BaseRsp<RelationUserInfo>> getRelationUserInfo(@Query("to_user") String id);

    @GET("my/messages/unread_at_me")
    Observable<BaseRsp<ImUserGroupDetail>> getUnreadAtMe(@Query("group_id") String id);

    /**
     * Unlike its neighbours, the response is a raw JsonElement with no BaseRsp wrapper, so callers
     * parse it themselves.
     */
    @POST("my/messages/read_at_message")
    Observable<JsonElement> markAtMessageRead(@Query("group_id") String id, @Query("message_id") long messageId);

    @GET("conversations/prompt")
    Observable<BaseRsp<Prompt>> getPrompt(@Query("conversation_type") int conversationType,
                                           @Query("receiver") String receiver);

    /**
     * Form-encoded, so to_user and remark are sent as body fields, not in the URL.
     */
    @FormUrlEncoded
    @POST("relations/update_remark")
    Observable<BaseRsp<Boolean>> updateRemark(@Field("to_user") String to_user, @Field("remark") String remark);

    /**
     * The group name goes in the query; the reply's data is left as JsonElement for callers to
     * read.
     */
    @POST("user_relations/groups")
    Observable<BaseRsp<JsonElement>> createRelationGroup(@Query("name") String groupName);

    /**
     * The group id is part of the path; the delete and update calls share this shape.
     */
    @POST("user_relations/groups/{id}/delete")
    Observable<BaseRsp<JsonElement>> deleteRelationGroup(@Path("id") long id);

    @POST("user_relations/groups/{id}/update")
    Observable<BaseRsp<JsonElement>> updateRelationGroup(@Path("id") long id, @Query("name") String name);

    /**
     * Retrofit repeats group_ids once per list element, so [3, 5] gives group_ids=3&group_ids=5.
     */
    @POST("user_relations/friends/{userId}/update_groups")
    Observable<BaseRsp<JsonElement>> updateFriendGroups(@Path("userId") String userId, @Query("group_ids") List<Long> groupIds);

    @GET("user_relations/groups")
    Observable<BaseRsp<List<RelationGroup>>> getRelationGroups();

    /**
     * to_users is one string, so several ids must already be joined by the caller. The reply is a
     * list of Integers.
     */
    @POST("user_relations/groups/{id}/remove_users")
    Observable<BaseRsp<List<Integer>>> removeGroupUsers(@Path("id") long id, @Query("to_users") String to_users);

    /**
     * Pages the friends of one relation group by start and len.
     */
    @GET("user_relations/friends")
    Observable<BaseRsp<List<RelationGroupFriend>>> getRelationFriends(@Query("group_id") long groupId, @Query("start") int start, @Query("len") int len);

    @GET("user_relations/friends/{userId}/groups")
    Observable<BaseRsp<List<RelationGroup>>> getFriendGroups(@Path("userId") String friendId);

    /**
     * Takes the same single to_users string as removeGroupUsers.
     */
    @POST("user_relations/friends/mark")
    Observable<BaseRsp<JsonElement>> markFriends(@Query("to_users") String to_users);

    @GET("my/messages/groups")
    Observable<BaseRsp<List<ImUserGroupSummary>>> getUserGroups();

    /**
     * The group id is a String path value; notices are paged by start and len.
     */
    @GET("group/{groupId}/notices")
    Observable<BaseRsp<List<Notice>>> getGroupNotices(@Path("groupId") String id, @Query("start") int start, @Query("len") int len);

    /**
     * Both the group id and the notice id are path values.
     */
    @POST("group/{groupId}/notices/{noticeId}/read")
    Observable<BaseRsp<Boolean>> markNoticeRead(@Path("groupId") String id, @Path("noticeId") long notice_id);

    @GET("group/{groupId}/unread")
    Observable<BaseRsp<NoticeUnreadCount>> getUnreadNoticeCount(@Path("groupId") String id);

    /**
     * Lists the group's top-level files; getGroupFiles below lists one directory by dirId.
     */
    @GET("group_files/groups/{group_id}/files")
    Observable<BaseRsp<List<GroupFile>>> getGroupFilesList(@Path("group_id") String id, @Query("start") int start, @Query("len") int len);

    @GET("group_files/groups/{group_id}/dirs/{dirId}/files")
    Observable<BaseRsp<List<GroupFile>>> getGroupFiles(@Path("group_id") String id, @Path("dirId") long dir_id, @Query("start") int start, @Query("len") int len);

    /**
     * Returns a Retrofit Call rather than an Observable, so the caller runs it with execute or
     * enqueue. The reply is a list of path strings.
     */
    @GET("group_files/file_ids/{fileId}/path")
    Call<BaseRsp<List<String>>> getGroupFilePath(@Path("fileId") long id);

    /**
     * Deletes by path id; directories and files use separate endpoints.
     */
    @POST("group_files/dirs/{dirId}/delete")
    Observable<BaseRsp<Boolean>> deleteGroupFileDir(@Path("dirId") long dir_id);

    @POST("group_files/files/{fileId}/delete")
    Observable<BaseRsp<Boolean>> deleteGroupFile(@Path("fileId") long id);

    /**
     * The header lets an HTTP cache configured on the client serve a stale copy up to 86400
     * seconds (one day) old.
     */
    @GET("face/home")
    @Headers("Cache-Control:max-stale=86400")
    Observable<BaseRsp<EmoticonResult>> getFaceHome();

    /**
     * Same endpoint and caching as getFaceHome, narrowed by face_group_id.
     */
    @GET("face/home")
    @Headers("Cache-Control:max-stale=86400")
    Observable<BaseRsp<EmoticonResult>> getFaceHomeByGroup(@Query("face_group_id") long face_group_id);

    @GET("user_phrases")
    Observable<BaseRsp<List<Phrase>>> getPhrases(@Query("start") int start, @Query("len") int len);

    /**
     * title and content go in a form body, and the created Phrase comes back.
     */
    @FormUrlEncoded
    @POST("user_phrases")
    Observable<BaseRsp<Phrase>> createPhrase(@Field("title") String title, @Field("content") String content);

    /**
     * The int id in the path picks the phrase to overwrite with the form fields.
     */
    @FormUrlEncoded
    @POST("user_phrases/{id}")
    Observable<BaseRsp<Phrase>> updatePhrase(@Path("id") int id, @Field("title") String title, @Field("content") String content);

    /**
     * Fuzzy search over phrases by query_item, paged by start and len.
     */
    @GET("user_phrases/fuzzy_query")
    Observable<BaseRsp<List<Phrase>>> searchPhrases(@Query("query_item") String query_item, @Query("start") int start, @Query("len") int len);

    @POST("user_phrases/{id}/delete")
    Observable<BaseRsp<Boolean>> deletePhrase(@Path("id") int id);

    /**
     * Passes the caller's map straight through as query pairs on a GET.
     */
    @GET("proxy_phones/callback")
    Observable<BaseRsp<Boolean>> proxyPhoneCallback(@QueryMap Map<String, String> params);

    /**
     * Both flags are int query values.
     */
    @GET("signatures/signature")
    Observable<BaseRsp<ImSignature>> getImSignature(@Query("force") int force, @Query("im_av") int av);

    /**
     * Pages the leave history by start and len.
     */
    @GET("oa/user_vacation/history")
    Observable<BaseRsp<List<TeacherVacation>>> getVacationHistory(@Query("start") int start, @Query("len") int len);

    @GET("oa/user_vacation/vacation_types")
    Observable<BaseRsp<List<VacationType>>> getVacationTypes();


    /**
     * All four leave details travel in the query string of this POST.
     */
    @POST("oa/user_vacation")
    Observable<BaseRsp<Boolean>> createVacation(@Query("event_type") int eventType,
                                                 @Query("start_time") long startTime,
                                                 @Query("end_time") long endTime,
                                                 @Query("reason") String reason);


    /**
     * The leave id in the path selects the record to cancel.
     */
    @POST("oa/user_vacation/{id}/cancel")
    Observable<BaseRsp<Boolean>> cancelVacation(@Path("id") long id);

    @GET("user_functions")
    Observable<BaseRsp<UserFunction>> getUserFunctions();

    /**
     * A multipart request: part is the only multipart section, and params values are appended to
     * the URL as query pairs, not sent as parts.
     */
    @Multipart
    @POST("group_files/groups/{group_id}/files")
    Observable<BaseRsp<Boolean>> uploadGroupFile(@Path("group_id") String id,
                                                  @Part MultipartBody.Part part,
                                                  @QueryMap Map<String, Object> params);

    /**
     * Creates a directory in the given group, named by the name query.
     */
    @POST("group_files/groups/{group_id}/dirs")
    Observable<BaseRsp<Boolean>> createGroupDir(@Path("group_id") String id,
                                                 @Query("name") String name);

    /**
     * How many of the newest messages reach back to the given message, for loading a chat around
     * it when the device does not have it.
     */
    @GET("conversations/{conversationId}/messages/{msgId}/context")
    Observable<BaseRsp<Integer>> getMessageContext(@Path("conversationId") long conversationId, @Path("msgId") long msgId);

    /**
     * Tells the server a message was revoked (conversation type, sender, group or receiver, and
     * message id).
     */
    @FormUrlEncoded
    @POST("conversations/revoke_message")
    Observable<BaseRsp<Boolean>> revokeMessage(@FieldMap Map<String, String> params);
}
