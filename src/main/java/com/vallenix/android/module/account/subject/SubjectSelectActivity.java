/*
 * A registration wizard where the user picks an exam subject path and then a region, each level
 * shown as a SubjectStepFragment on the back stack. It first loads the subject tree and top-level
 * cities together, then shows the first subject step. Selection state lives in the selected flags
 * of the shared subjects and cities lists. showNextStep reads those flags to go deeper, switch to
 * cities, fetch city children or reveal submit. Submitting requests recommended quizzes and passes
 * them to login, while skip or a load error goes to login with empty values.
 */
package com.vallenix.android.module.account.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.login.LoginUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.EventBuilder;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HeraApiProvider;
import io.reactivex.Observable;
import androidx.core.util.Pair;
import unnamed.ServiceLocator5;
import unnamed.StatusBarUtils;

@Route("/register/selectSubject")
public class SubjectSelectActivity extends BaseActivity implements SubjectStepFragment.StepListener {

    @BindView(R.id.step_title)
    public TextView stepTitle;
    @BindView(R.id.step_index)
    public TextView stepIndex;
    @BindView(R.id.skip)
    public TextView skip;
    @BindView(R.id.submit)
    public FrameLayout submit;

    public ArrayList<Subject> subjects;
    public ArrayList<City> cities;

    @Override
    public String getPageName() {
        return "startqa";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.account_subject_register_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skip leaves all selections unused and logs in with empty course sets and quiz ids.
        this.skip.setOnClickListener(view -> {
            SubjectSelectActivity.this.login("", "");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Submit stays hidden until showNextStep finds the selection complete, and popStep hides
        // it again on every step back.
        this.submit.setVisibility(View.GONE);
        this.submit.setOnClickListener(view -> {
            SubjectSelectActivity.this.submitSelections();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        fetchSubjectsAndCities();
    }

    public final void fetchSubjectsAndCities() {
        this.dialogManager.showDialog(this, "");
        // zip emits one pair only after both requests succeed; if either fails, handleError
        // dismisses the loading dialog and sends the user to login without selections.
        Observable.zip(ServiceLocator5.getService().getQuizList(), HeraApiProvider.getService().getCityTags(0L),
            (subjectListRsp, citiesRsp) -> new Pair<>(subjectListRsp.getData().setNeedCityGetQuizList(),
                citiesRsp.getData()))
            .subscribe(new ApiObserverNew<Pair<ArrayList<Subject>, ArrayList<City>>>(this) {
                @Override
                public void handleError(Throwable e) {
                    super.handleError(e);
                    getErrorDialogManager(SubjectSelectActivity.this).dismissDialog();
                    SubjectSelectActivity.startLogin(SubjectSelectActivity.this, "", "");
                }

                @Override
                public void onData(Pair<ArrayList<Subject>, ArrayList<City>> data) {
                    getRequestDialogManager(SubjectSelectActivity.this).dismissDialog();
                    subjects = setSubjects(SubjectSelectActivity.this, data.first);
                    cities = setCities(SubjectSelectActivity.this, data.second);
                    // The first step has no header and lists the top-level subjects.
                    showSubjectStepOn(SubjectSelectActivity.this, null, getSubjects(SubjectSelectActivity.this));
                }
            });
    }

    @Override
    public void onBackPressed() {
        // The last element of each selected list is treated as the deepest level, as in
        // showNextStep, so back undoes the last selected city if any, otherwise the last selected
        // subject.
        List<Subject> selectedSubject = Subject.querySelectedSubject(this.subjects);
        List<City> selectedCity = City.querySelectedCity(this.cities);
        if (selectedCity.size() != 0) {
            selectedCity.get(selectedCity.size() - 1).setSelected(false);
        } else if (selectedSubject.size() != 0) {
            selectedSubject.get(selectedSubject.size() - 1).setSelected(false);
        }
        // Counts are taken before unselecting, so at most one selected city means the screen lands
        // back on a subject step and the step-one title and index return; with two it stays on the
        // region step.
        if (selectedCity.size() <= 1) {
            stepTitle.setText("你的目标考试是？");
            stepIndex.setText("1");
        }
        // super is not called, so back never closes this screen; on the first step popStep finds a
        // single entry and nothing changes.
        popStep();
    }

    public final void showSubjectStep(Subject parentSubject, ArrayList<Subject> children) {
        this.stepTitle.setText("你的目标考试是？");
        this.stepIndex.setText("1");
        showStepFragment(SubjectStepFragment.newInstance(parentSubject, children));
    }

    public final void showCityStep(City parentCity, ArrayList<City> children) {
        this.stepTitle.setText("你的报考地区是？");
        this.stepIndex.setText("2");
        showStepFragment(SubjectStepFragment.newInstance(parentCity, children));
    }

    /**
     * Picks the next step from the current selections. Example: for subject path A>B where B has
     * no children and needs a city, the first call shows the top-level cities. Picking a province
     * fetches its children and shows them, and picking one there makes two selected cities and
     * reveals submit.
     */
    @Override
    public void showNextStep() {
        List<City> selectedCity = City.querySelectedCity(this.cities);
        List<Subject> selectedSubject = Subject.querySelectedSubject(this.subjects);
        if (selectedCity.size() > 0) {
            final City currentLevelCity = selectedCity.get(selectedCity.size() - 1);
            // City steps are reached only after a subject was selected, so index 0 exists; if the
            // first subject needs no city, or two city levels are chosen, the selection is
            // complete.
            if (!selectedSubject.get(0).isNeedSelectCity() || selectedCity.size() >= 2) {
                this.submit.setVisibility(View.VISIBLE);
            } else if (currentLevelCity.getChildren() == null) {
                // Children of this city are loaded on demand, then the step is re-evaluated
                this.dialogManager.showDialog(this, "");
                HeraApiProvider.getService().getCityTags(currentLevelCity.getId())
                        .subscribe(new ApiObserverNew<BaseRsp<ArrayList<City>>>(this) {

                            @Override
                            public void onFinish() {
                                getStepDialogManager(SubjectSelectActivity.this).dismissDialog();
                            }

                            @Override
                            public void onData(BaseRsp<ArrayList<City>> listBaseRsp) {
                                // An empty list instead of null makes the re-run take the
                                // no-children branch and show submit rather than fetch again.
                                currentLevelCity.setChildren(
                                        CollectionUtils.isEmpty(listBaseRsp.getData()) ? new ArrayList<>() : listBaseRsp
                                                .getData());
                                // The response may arrive after the user went back and unselected
                                // this city; re-running only while it is still selected keeps a
                                // stale reply from advancing the wizard.
                                if (currentLevelCity.isSelected()) {
                                    showNextStep();
                                }
                            }
                        });
            } else if (currentLevelCity.getChildren().size() > 0) {
                showCityStep(currentLevelCity, currentLevelCity.getChildren());
            } else {
                this.submit.setVisibility(View.VISIBLE);
            }
        } else if (selectedSubject.size() >= 3) {
            showCityStep(null, this.cities);
        } else if (selectedSubject.size() > 0) {
            final Subject currentLevelSubject = selectedSubject.get(selectedSubject.size() - 1);
            if (CollectionUtils.isEmpty(currentLevelSubject.getChildren())) {
                showCityStep(null, this.cities);
            } else {
                showSubjectStep(currentLevelSubject, currentLevelSubject.getChildren());
            }
        }
    }

    /**
     * Reached only through the submit button, which showNextStep reveals only with at least one
     * subject and one city selected, so index 0 of both lists exists below.
     */
    public final void submitSelections() {
        this.dialogManager.showDialog(this, "正在提交");
        final List<Subject> selectedSubject = Subject.querySelectedSubject(this.subjects);
        final List<City> selectedCity = City.querySelectedCity(this.cities);
        EventBuilder builder = EventBuilder.obtain();
        builder.putString("answer_course", selectedSubject.get(0).getName());
        builder.putString("answer_area", selectedCity.get(0).getName());
        builder.sendAndRecycleLocal("fb_startqa_finish");
        // Up to three subject type ids and two city ids are sent, with 0 for missing levels; two
        // subjects and one city give (s1, s2, 0, c1, 0).
        long subject1 = selectedSubject.size() > 0 ? selectedSubject.get(0).getKp().getTypeId() : 0;
        long subject2 = selectedSubject.size() > 1 ? selectedSubject.get(1).getKp().getTypeId() : 0;
        long subject3 = selectedSubject.size() > 2 ? selectedSubject.get(2).getKp().getTypeId() : 0;
        long city1Id = selectedCity.size() > 0 ? selectedCity.get(0).getId() : 0;
        long city2Id = selectedCity.size() > 1 ? selectedCity.get(1).getId() : 0;
        ServiceLocator5.getService().getRecommendQuizList(subject1, subject2, subject3, city1Id, city2Id)
                .subscribe(new ApiObserverNew<BaseRsp<RecommendQuizList>>() {
                    @Override
                    public void handleError(Throwable e) {
                        getRequestDialogManager(SubjectSelectActivity.this).dismissDialog();
                        // A failed recommendation still proceeds to login, just without course
                        // sets or quiz ids.
                        SubjectSelectActivity.startLogin(SubjectSelectActivity.this, "", "");
                    }

                    @Override
                    public void onData(BaseRsp<RecommendQuizList> recommendQuizListBaseRsp) {
                        getRequestDialogManager(SubjectSelectActivity.this).dismissDialog();
                        SubjectSelectActivity.startLogin(SubjectSelectActivity.this,
                            recommendQuizListBaseRsp.getData().getCourseSets(),
                            recommendQuizListBaseRsp.getData().getQuizIds());
                    }
                });
    }

    /**
     * Every step goes on the back stack under the same name so popStep can undo one level at a
     * time; commitAllowingStateLoss lets steps triggered by network replies commit even after the
     * state was saved.
     */
    public final void showStepFragment(SubjectStepFragment fragment) {
        fragment.setListener(this);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content_container, fragment);
        beginTransaction.addToBackStack(SubjectSelectActivity.class.getName());
        beginTransaction.commitAllowingStateLoss();
    }

    public final void login(String courseSets, String quizIds) {
        getSelf();
        LoginUtils.checkAssistantEntrance(SubjectSelectActivity.this, courseSets, quizIds);
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setStatusBarColor(getWindow(), -328449);
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    @Override
    public void popStep() {
        this.submit.setVisibility(View.GONE);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The first step is never popped, so the container never becomes empty.
        if (supportFragmentManager.getBackStackEntryCount() > 1) {
            supportFragmentManager.popBackStack();
        }
    }

    public static void startLogin(SubjectSelectActivity activity, String courseSets, String quizIds) {
        activity.login(courseSets, quizIds);
    }

    /**
     * The static helpers below only forward to instance members, and all three dialog manager
     * getters return the same dialogManager.
     */
    public static DialogManager getStepDialogManager(SubjectSelectActivity activity) {
        return activity.dialogManager;
    }

    public static DialogManager getRequestDialogManager(SubjectSelectActivity activity) {
        return activity.dialogManager;
    }

    public static ArrayList setSubjects(SubjectSelectActivity activity, ArrayList subjects) {
        activity.subjects = subjects;
        return subjects;
    }

    public static ArrayList getSubjects(SubjectSelectActivity activity) {
        return activity.subjects;
    }

    public static ArrayList setCities(SubjectSelectActivity activity, ArrayList cities) {
        activity.cities = cities;
        return cities;
    }

    public static void showSubjectStepOn(SubjectSelectActivity activity, Subject parentSubject, ArrayList children) {
        activity.showSubjectStep(parentSubject, children);
    }

    public static DialogManager getErrorDialogManager(SubjectSelectActivity activity) {
        return activity.dialogManager;
    }
}
