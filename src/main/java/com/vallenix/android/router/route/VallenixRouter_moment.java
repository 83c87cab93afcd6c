/*
 * Supplies the route table for the moment screens. routeList builds a new ArrayList on each call,
 * appends one RouteMeta per path pattern in the written order, and returns it. Every entry passes
 * Integer.MAX_VALUE as its number and Type.ACTIVITY as its type, so entries differ only in path
 * pattern and target Activity class. Several patterns point at the same Activity, giving that
 * screen more than one address. The class holds no fields, so repeated calls give separate lists
 * with the same entries.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.moment.article.activity.ArticleDetailActivity;
import com.vallenix.android.moment.comment.add.AddCommentLargeModeActivity;
import com.vallenix.android.moment.comment.add.AddCommentSmallModeActivity;
import com.vallenix.android.moment.comment.detail.NotificationCommentDetailActivity;
import com.vallenix.android.moment.home.zhaokao.region.RegionSelectActivity;
import com.vallenix.android.moment.post.create.CreatePostActivity;
import com.vallenix.android.moment.post.create.CreatePostQuietActivity;
import com.vallenix.android.moment.post.create.at.AtSearchUserListActivity;
import com.vallenix.android.moment.post.create.at.AtUserListActivity;
import com.vallenix.android.moment.post.forward.ForwardPostActivity;
import com.vallenix.android.moment.search.SearchActivity;
import com.vallenix.android.moment.topic.TopicActivity;
import com.vallenix.android.moment.topic.createpost.CreatePostForHotSearchActivity;
import com.vallenix.android.moment.topic.examexperience.ExamExperienceActivity;
import com.vallenix.android.moment.topic.hot.TopicHotActivity;
import com.vallenix.android.moment.topic.rank.HotSearchRankActivity;
import com.vallenix.android.moment.topic.select.SelectTopicActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.model.RouteMeta.Type;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_moment implements RouteProvider {
	@Override
	public List<RouteMeta> routeList() {
		// A fresh list is made per call, so a caller that sorts or appends to the result does not
		// change what the next call returns.
		List<RouteMeta> list = new ArrayList<RouteMeta>();

		// This pattern and the next both open QuestionDetailActivity: this one has no id segment,
		// the next ends in a {questionId} placeholder. Both start with a {device} placeholder
		// rather than the literal /moment prefix.
		list.add(new RouteMeta("/{device}/question/detail",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.detail.QuestionDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/{device}/question/detail/{questionId}",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.detail.QuestionDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/question/evaluate",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.detail.QuestionEvaluateActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/question/answer/{questionId}",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.answer.AnswerQuestionActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/question/reject/{questionId}",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.reject.RejectActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/share/question",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.share.ShareQuestionActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/question/create",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.create.CreateQuestionActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/question/pay",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.pay.question.QuestionPayActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/focus/pay",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.pay.focus.FocusPayActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/replier/list/tag",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.replier.tag.TagReplierListActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/replier/list/all",Integer.MAX_VALUE,
				com.vallenix.android.moment.question.replier.all.AllReplierListActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/notification/list",Integer.MAX_VALUE,
				com.vallenix.android.moment.notifications.list.NotificationsActivity.class, Type.ACTIVITY));

		// This entry and the next give TopicHotActivity two addresses, one under /moment and one
		// under a bare /hotTopic prefix.
		list.add(new RouteMeta("/moment/topic/hot",Integer.MAX_VALUE,
				TopicHotActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/hotTopic/list",Integer.MAX_VALUE,
				TopicHotActivity.class, Type.ACTIVITY));

		// In Java regex notation, the \d+ suffix after the colon limits topicId to one or more
		// digits; the doubled backslash is the string-literal escape for a single one.
		list.add(new RouteMeta("/moment/topic/{topicId:\\d+}",Integer.MAX_VALUE,
				TopicActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/experience/detail",Integer.MAX_VALUE,
				ExamExperienceActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/search/topic_rank",Integer.MAX_VALUE,
				HotSearchRankActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/topic/select",Integer.MAX_VALUE,
				SelectTopicActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/hotsearch/post/create",Integer.MAX_VALUE,
				CreatePostForHotSearchActivity.class, Type.ACTIVITY));

		// Like the {questionId}, {userId} and {articleId} patterns, the id here is a bare
		// placeholder with no digit-only suffix.
		list.add(new RouteMeta("/moment/community/{communityId}",Integer.MAX_VALUE,
				com.vallenix.android.moment.community.camp.CampCommunityActivity.class, Type.ACTIVITY));

		// Notification comment detail and plain comment detail go to two different Activity
		// classes.
		list.add(new RouteMeta("/moment/notification/comment/detail",Integer.MAX_VALUE,
				NotificationCommentDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/comment/detail",Integer.MAX_VALUE,
				com.vallenix.android.moment.comment.detail.CommentDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/comment/add/small_mode",Integer.MAX_VALUE,
				AddCommentSmallModeActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/comment/add/large_mode",Integer.MAX_VALUE,
				AddCommentLargeModeActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/article/review",Integer.MAX_VALUE,
				com.vallenix.android.moment.article.review.ArticleReviewActivity.class, Type.ACTIVITY));

		// ArticleDetailActivity is reachable through four patterns: with a {device} prefix and no
		// id, with {device} and an {articleId}, with no prefix at all, and a {device} preview
		// path.
		list.add(new RouteMeta("/{device}/article/detail",Integer.MAX_VALUE,
				ArticleDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/{device}/article/detail/{articleId}",Integer.MAX_VALUE,
				ArticleDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/article/detail",Integer.MAX_VALUE,
				ArticleDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/{device}/article/preview/detail",Integer.MAX_VALUE,
				ArticleDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/share/article",Integer.MAX_VALUE,
				com.vallenix.android.moment.article.share.ShareArticleActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/share/exam_lecture",Integer.MAX_VALUE,
				com.vallenix.android.moment.article.share.ShareExamLectureActivity.class, Type.ACTIVITY));

		// The column home route also starts with a {device} placeholder, like the detail pages.
		list.add(new RouteMeta("/{device}/column/article_list/page",Integer.MAX_VALUE,
				com.vallenix.android.moment.article.homepage.ColumnHomeActivity.class, Type.ACTIVITY));

		// This complaint route sits under /feed, outside the /moment prefix used by most entries
		// here.
		list.add(new RouteMeta("/feed/comment/complain",Integer.MAX_VALUE,
				com.vallenix.android.moment.complain.CommentComplainActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/search",Integer.MAX_VALUE,
				SearchActivity.class, Type.ACTIVITY));

		// PostDetailActivity follows the same pairing as question detail: one pattern without an
		// id and one ending in {postId}.
		list.add(new RouteMeta("/{device}/post/detail",Integer.MAX_VALUE,
				com.vallenix.android.moment.post.detail.PostDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/{device}/post/detail/{postId}",Integer.MAX_VALUE,
				com.vallenix.android.moment.post.detail.PostDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/post/forward",Integer.MAX_VALUE,
				ForwardPostActivity.class, Type.ACTIVITY));

		// The quiet create path and the plain create path further down are separate literal paths,
		// each bound to its own Activity.
		list.add(new RouteMeta("/moment/post/create/quiet",Integer.MAX_VALUE,
				CreatePostQuietActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/at/user",Integer.MAX_VALUE,
				AtUserListActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/at/search/user",Integer.MAX_VALUE,
				AtSearchUserListActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/post/create",Integer.MAX_VALUE,
				CreatePostActivity.class, Type.ACTIVITY));

		// Home and fans/follow pages both carry a {userId} placeholder, while black list, fund and
		// user setting have none.
		list.add(new RouteMeta("/moment/home/{userId}",Integer.MAX_VALUE,
				com.vallenix.android.moment.post.homepage.UserHomeActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/black_list",Integer.MAX_VALUE,
				com.vallenix.android.moment.post.homepage.blacklist.BlackListActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/fund",Integer.MAX_VALUE,
				com.vallenix.android.moment.post.homepage.fund.FundActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/fansfollow/{userId}",Integer.MAX_VALUE,
				com.vallenix.android.moment.post.homepage.fansfollow.FansFollowActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/user_setting",Integer.MAX_VALUE,
				com.vallenix.android.moment.post.homepage.usersetting.UserSettingActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/home/feed/report",Integer.MAX_VALUE,
				com.vallenix.android.moment.home.feed.ReportActivity.class, Type.ACTIVITY));

		// RegionSelectActivity, from the home package, is the last entry added before the list is
		// returned.
		list.add(new RouteMeta("/moment/region/select",Integer.MAX_VALUE,
				RegionSelectActivity.class, Type.ACTIVITY));

		return list;
	}
}
