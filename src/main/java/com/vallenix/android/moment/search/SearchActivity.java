/*
 * Search screen built from a tab layout over a ViewPager of result pages, a search bar, and a
 * suggestion list laid over the pages. A query from the bar, a tab change or a tapped suggestion
 * all end in searchInPage, which remembers the keyword, hides the suggestions and hands the
 * keyword to the fragment at that pager position. On start the screen fetches server search
 * constants and, when they carry default text, swaps the bar's listener for a SearchInitListener
 * so that an empty query can fall back to that text or URL. Typing feeds SearchAssociationHelper,
 * whose LiveData refills the suggestion list.
 */
package com.vallenix.android.moment.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.search.article.SearchArticlesFragment;
import com.vallenix.android.moment.search.post.SearchPostsFragment;
import com.vallenix.android.moment.search.topic.SearchTopicFragment;
import com.vallenix.android.moment.search.user.SearchUsersFragment;
import com.vallenix.android.moment.search.zhaokao.SearchZhaokaoFragment;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.CollectionUtils;
import unnamed.CommentLauncher;
import unnamed.Consumer;
import unnamed.EventBuilder;
import unnamed.HeraApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleOwner;

@Route("/moment/search")
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.suggest)
    public RecyclerView suggestView;

    /**
     * Created in setupViews; searchInPage looks up page fragments through it by pager position.
     */
    public SearchPagerAdapter pagerAdapter;
    /**
     * Last keyword that passed searchInPage's blank check; a tab change re-runs the search with it
     * on the newly selected page.
     */
    public String keyword;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_search_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews installs the default bar listener before subscribeSearchInit starts its
        // request; the response arrives later on the main thread and, when default text exists,
        // replaces that listener.
        setupViews();
        bindSuggestions();
        subscribeSearchInit(searchBar, viewPager);
    }

    public final void setupViews() {
        // Keeps two pages on each side of the current one alive; searchInPage only updates
        // fragments that are added, so pages outside that range get the keyword when
        // onPageSelected fires for them.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = createPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes the pager position as targetType and false, so switching tabs re-searches
                // without the text effect.
                searchInPage(keyword, position, false);
                StatisticsLogger.trackWithId(30050002L);
                // An extra statistics event is logged only when the selected page's title equals
                // "问答".
                if (StringUtils.equals(pagerAdapter.getPageTitle(position), "问答")) {
                    StatisticsLogger.trackWithId(30040525L);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Default listener carries no search constants, so an empty query does nothing here;
        // subscribeSearchInit may replace it later.
        searchBar.setListener(new SearchBar.DefaultSearchListener() {
            @Override
            public void onSearch(String text) {
                SearchActivity.this.searchWithInit(text, viewPager.getCurrentItem(), null);
            }
        });
    }

    public final void subscribeSearchInit(SearchBar searchBar, ViewPager viewPager) {
        // Requests the search constants on the io scheduler and handles the reply on the main
        // thread, where the bar's views may be touched.
        HeraApi.createService()
                .getSearchConsts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RspObserver<SearchInitConst>(this) {
                    @Override
                    public void onRspData(@NonNull SearchInitConst sic) {
                        // With no default text, the hint and the default listener from setupViews
                        // stay as they are.
                        if (StringUtils.isEmpty(sic.getSearchDefaultText())) {
                            return;
                        }
                        searchBar.setSearchHint(sic.getSearchDefaultText());
                        // Text is already known to be non-empty here, so the hint is enabled
                        // exactly when there is no default URL: default text with an empty URL
                        // enables it, the same text with any URL disables it.
                        searchBar.setEnalbeSearchHint(
                                !StringUtils.isEmpty(sic.getSearchDefaultText())
                                        && StringUtils.isEmpty(sic.getSearchDefaultUrl()));
                        // From now on bar searches go through searchWithInit with these constants,
                        // which lets an empty query use the defaults.
                        searchBar.setListener(new SearchInitListener(SearchActivity.this, viewPager, sic));
                    }
                });
    }

    public SearchPagerAdapter createPagerAdapter(FragmentManager manager) {
        return new SearchPagerAdapter(manager);
    }

    /**
     * targetType is used as a pager position: it indexes pagerAdapter.getFragment, and
     * onPageSelected passes the position straight in. With sf true the text effect is shown for
     * the keyword after the search.
     */
    public void searchInPage(String keyword, int targetType, boolean sf) {
        if (StringUtils.isBlank(keyword)) {
            return;
        }
        // Stored only after the blank check, so a blank query never replaces the remembered
        // keyword.
        this.keyword = keyword;
        suggestView.setVisibility(View.GONE);
        StatisticsLogger.trackWithId(30050001L);
        Fragment pageFragment = pagerAdapter.getFragment(targetType);
        // A fragment not yet added is skipped; it receives the keyword later when its page is
        // selected.
        if (pageFragment != null && pageFragment.isAdded()) {
            String currentPage = "";
            if (pageFragment instanceof SearchArticlesFragment) {
                SearchArticlesFragment fragment = (SearchArticlesFragment) pageFragment;
                fragment.updateKeyword(keyword, false);
                currentPage = "干货";
            } else if (pageFragment instanceof SearchZhaokaoFragment) {
                SearchZhaokaoFragment zhaokaoFragment = (SearchZhaokaoFragment) pageFragment;
                zhaokaoFragment.updateKeyword(keyword, false);
                currentPage = "招考";
            } else if (pageFragment instanceof SearchPostsFragment) {
                SearchPostsFragment postsFragment = (SearchPostsFragment) pageFragment;
                postsFragment.updateKeyword(keyword, false);
                currentPage = "动态";
            } else if (pageFragment instanceof SearchUsersFragment) {
                SearchUsersFragment usersFragment = (SearchUsersFragment) pageFragment;
                usersFragment.updateKeyword(keyword, false);
                currentPage = "用户";
            } else if (pageFragment instanceof SearchTopicFragment) {
                SearchTopicFragment topicFragment = (SearchTopicFragment) pageFragment;
                topicFragment.updateKeyword(keyword, false);
                currentPage = "话题";
            }

            // Sent for any added fragment; a fragment of none of the five types leaves
            // current_page at its initial value.
            EventBuilder event = EventBuilder.obtain();
            event.putString("current_page", currentPage);
            event.putString("search_type", keyword);
            event.sendAndRecycleLocal("fb_discovery_search");
        }
        if (sf) {
            EffectViewManager.getInstance().showForText(keyword, "搜索");
        }
    }

    /**
     * Used for suggestion taps; it always passes sf true and has no fallback to server defaults.
     */
    public void searchFromTab(String keyword, int targetType) {
        // searches started on the page of type 1000 move to the page of type 3
        if (targetType == SearchPagerAdapter.getPageIndex(1000)) {
            targetType = SearchPagerAdapter.getPageIndex(3);
            viewPager.setCurrentItem(targetType);
        }
        searchInPage(keyword, targetType, true);
    }

    /**
     * A non-empty keyword searches normally; an empty one falls back to the server defaults in
     * sic, which the default bar listener passes as null, and then nothing happens.
     */
    public void searchWithInit(String keyword, int targetType, SearchInitConst sic) {
        if (!StringUtils.isEmpty(keyword)) {
            // searches started on the page of type 1000 move to the page of type 3
            if (targetType == SearchPagerAdapter.getPageIndex(1000)) {
                targetType = SearchPagerAdapter.getPageIndex(3);
                viewPager.setCurrentItem(targetType);
            }
            searchInPage(keyword, targetType, true);
        } else {
            // Without constants or default text there is nothing to fall back to.
            if (sic == null
                    || StringUtils.isEmpty(sic.getSearchDefaultText())) {
                return;
            }
            // A default URL wins over a default text search. A URL starting with "http", which
            // also covers "https", opens through the "/browser" route with a url parameter; any
            // other URL goes to Router.openUrl.
            if (!StringUtils.isEmpty(sic.getSearchDefaultUrl())) {
                if (sic.getSearchDefaultUrl().startsWith("http")) {
                    Router router = Router.getInstance();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.path("/browser");
                    builder.addParam("url", sic.getSearchDefaultUrl());
                    router.open(this, builder.build());
                } else {
                    Router.getInstance().openUrl(this, sic.getSearchDefaultUrl());
                }
            } else {
                // No URL: switch to the page for the default target type, converted by
                // getPageIndex into a pager position, and search the default text there.
                targetType = SearchPagerAdapter.getPageIndex(sic.getSearchDefaultTargetType());
                viewPager.setCurrentItem(targetType);
                searchInPage(sic.getSearchDefaultText(), targetType, true);
            }
        }
    }

    /**
     * Wires the bar's edit text to the suggestion list: each text change queries suggestions, and
     * tapping one either opens a topic or searches with its text.
     */
    public final void bindSuggestions() {
        // The helper's click handler needs the watcher, but the watcher needs the helper, so the
        // watcher is put into this holder after the helper is built.
        AtomicReference<TextWatcher> watcher = new AtomicReference<>();
        EditText editText = searchBar.findViewById(R.id.search_bar_edit);
        SearchAssociationHelper helper = new SearchAssociationHelper(this, suggestView, searchAssociation -> {
            searchBar.hideSearchInput();
            // Suggestions of target type 8 open a topic screen by target id, hot queries and plain
            // ones with different source labels, instead of running a search.
            if (searchAssociation.getTargetType() == 8) {
                if (searchAssociation.isHotQuery()) {
                    CommentLauncher.launchHotTopic(this, searchAssociation.getTargetId(), "热搜搜索");
                } else {
                    CommentLauncher.launchTopic(this, searchAssociation.getTargetId(), "话题搜索");
                }
            } else {
                // detach the watcher so that filling in the chosen text does not query suggestions again
                editText.removeTextChangedListener(watcher.get());
                editText.setText(searchAssociation.getText());
                searchFromTab(searchAssociation.getText(), viewPager.getCurrentItem());
                editText.addTextChangedListener(watcher.get());
            }
        });
        watcher.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the list without sending a request.
                if (StringUtils.isEmpty(s.toString())) {
                    suggestView.setVisibility(View.GONE);
                    return;
                }
                helper.query(s);
            }
        });
        editText.addTextChangedListener(watcher.get());
    }

    /**
     * Holds the latest suggestion results in LiveData and rebuilds the list adapter whenever they
     * change.
     */
    public static class SearchAssociationHelper {
        /**
         * Written from the network callback with postValue, which delivers on the main thread; if
         * several posts land before that runs, observers see only the last one.
         */
        public MutableLiveData<List<SearchAssociation>> results = new MutableLiveData<>();

        public void query(CharSequence keyword) {
            // No scheduler is set here, so the callback runs on whatever thread the service's
            // Observable emits on; postValue keeps the list update on the main thread either way.
            HeraApi.createService().searchAssociation(keyword)
                    .subscribe(new RspObserver<List<SearchAssociation>>() {
                        @Override
                        public void onRspData(@NonNull List<SearchAssociation> data) {
                            results.postValue(data);
                        }
                    });
        }

        /**
         * Builds a fresh adapter over a fixed list; each row's click passes its own item to the
         * consumer.
         */
        public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(List<SearchAssociation>
                                                                                              data, Consumer<SearchAssociation> consumer) {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return data.size();
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new SearchAssociationViewHolder(parent);
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    SearchAssociation item = data.get(position);
                    ((SearchAssociationViewHolder) holder).bind(item, () -> consumer.accept(item));
                }
            };
        }

        private SearchAssociationHelper(LifecycleOwner lifecycleOwner, RecyclerView view, Consumer<SearchAssociation> consumer) {
            // The observer is tied to the lifecycle owner, so results stop reaching the view once
            // the activity is destroyed. An empty result hides the view; otherwise it is shown,
            // raised above its siblings so it draws over them, and given a new adapter.
            results.observe(lifecycleOwner, associations -> {
                if (CollectionUtils.isEmpty(associations)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.bringToFront();
                    view.setAdapter(createAdapter(associations, consumer));
                }
            });
        }
    }
}
