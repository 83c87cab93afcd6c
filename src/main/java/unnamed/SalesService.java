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

public interface SalesService
{
	/**
	 * Paged comment list: next_id is the cursor from the previous page and len the page size.
	 */
	@HttpGet("/android/v3/content_comments")
	Observable<SalesCommentRsp> getContentComments(@QueryParam("type") int n, @QueryParam("target_id") int n2, @QueryParam("next_id") int n3, @QueryParam("len") int n4);

	/**
	 * Teachers of a product module, paged by start offset and len count.
	 */
	@HttpGet("/android/v3/product_description/teachers")
	Observable<BaseRsp<List<SalesElement.TeacherWithTag>>> getProductTeachers(@QueryParam("module_id") long n, @QueryParam("start") int n2, @QueryParam("len") int n3);

	/**
	 * Teachers a content item can be pre-assigned to, paged by start and len.
	 */
	@HttpGet("/android/v3/content/pre_assign_teachers")
	Observable<BaseRsp<List<SelectTeacher>>> getPreAssignTeachers(@QueryParam("content_id") long l, @QueryParam("content_type") int n, @QueryParam("start") int n2, @QueryParam("len") int n3);

	/**
	 * Sends the chosen teacher as the request body; the result reports the outcome.
	 */
	@HttpPost("/android/v3/content/pre_assign_teachers/choose")
	Observable<BaseRsp<SelectTeacherResult>> chooseTeacher(@BodyParam SelectRequest selectRequest);

	/**
	 * Fetches a single sale element group for the given module id.
	 */
	@HttpGet("/android/v3/product_description/module_detail")
	Observable<BaseRsp<ProductDescription.SaleElementGroup>> getModuleDetail(@QueryParam("module_id") long l);
}
