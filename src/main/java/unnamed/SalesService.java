/*
 * Declares Retrofit endpoints for sales pages, each returning an RxJava Observable. They cover
 * paged content comments, paged product teachers, pre-assigned teachers for a content item and
 * choosing one of them, and module detail. The paged calls take a start offset or next id plus a
 * length as query parameters, and choosing a teacher posts a SelectRequest as the request body.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.sales_view.SalesCommentRsp;
import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectRequest;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacher;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SalesService
{
	/**
	 * Comments are paged by next_id rather than a start offset, with len as the page size.
	 */
	@GET("/android/v3/content_comments")
	Observable<SalesCommentRsp> getContentComments(@Query("type") int type, @Query("target_id") int targetId, @Query("next_id") int nextId, @Query("len") int len);

	@GET("/android/v3/product_description/teachers")
	Observable<BaseRsp<List<SalesElement.TeacherWithTag>>> getProductTeachers(@Query("module_id") long moduleId, @Query("start") int start, @Query("len") int len);

	@GET("/android/v3/content/pre_assign_teachers")
	Observable<BaseRsp<List<SelectTeacher>>> getPreAssignTeachers(@Query("content_id") long contentId, @Query("content_type") int contentType, @Query("start") int start, @Query("len") int len);

	/**
	 * The only POST call; its SelectRequest is serialised as the body by whichever Retrofit
	 * converter is in use.
	 */
	@POST("/android/v3/content/pre_assign_teachers/choose")
	Observable<BaseRsp<SelectTeacherResult>> chooseTeacher(@Body SelectRequest selectRequest);

	@GET("/android/v3/product_description/module_detail")
	Observable<BaseRsp<ProductDescription.SaleElementGroup>> getModuleDetail(@Query("module_id") long l);
}
