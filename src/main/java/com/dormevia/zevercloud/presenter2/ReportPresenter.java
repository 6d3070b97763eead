/*
 * Loads dictionary-style lists for a PlantListView through four use cases, all of which report to
 * the same PageSubscriber type. loadPages, loadDraft and saveDraft only execute their use case,
 * while submitReport first sets the content on its use case. Each result list is either mapped
 * through reportMapper and shown, or the empty state is shown. Errors follow the shared path of
 * handleError and then showError. detachView unsubscribes all four use cases.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.contract.plant.PlantListView;
import com.dormevia.zevercloud.entity.home.DictItem;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCurrencyListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCountryListUseCase;
import com.dormevia.zevercloud.data.interactor.dict.GetTimezoneListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetProvinceListUseCase;
import com.dormevia.zevercloud.mapper.DictModelDataMapper;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

public class ReportPresenter extends BasePresenter<PlantListView> {

    private final GetCountryListUseCase pageLoader;
    private final GetProvinceListUseCase reportSubmitter;
    private final GetTimezoneListUseCase draftLoader;
    private final GetCurrencyListUseCase draftSaver;
    private final DictModelDataMapper reportMapper;

    @Inject
    public ReportPresenter(
            GetCountryListUseCase pageLoader,
            GetProvinceListUseCase reportSubmitter,
            GetTimezoneListUseCase draftLoader,
            GetCurrencyListUseCase draftSaver, DictModelDataMapper reportMapper) {
        this.pageLoader = pageLoader;
        this.reportSubmitter = reportSubmitter;
        this.draftLoader = draftLoader;
        this.draftSaver = draftSaver;
        this.reportMapper = reportMapper;
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.pageLoader.unsubscribe();
        this.reportSubmitter.unsubscribe();
        this.draftLoader.unsubscribe();
        this.draftSaver.unsubscribe();
        super.detachView(retainInstance);
    }

    public void loadPages() {
        this.pageLoader.execute(new PageSubscriber());
    }

    /**
     * 提交报表
     */
    public void submitReport(String content) {
        // The content is set on the use case before execute is called. The result is shown through
        // the same list path that the loaders use.
        this.reportSubmitter.setContent(content);
        this.reportSubmitter.execute(new PageSubscriber());
    }

    /**
     * 加载草稿
     */
    public void loadDraft() {
        this.draftLoader.execute(new PageSubscriber());
    }

    /**
     * 保存草稿
     */
    public void saveDraft() {
        this.draftSaver.execute(new PageSubscriber());
    }

    /**
     * One subscriber class serves all four calls, so the view cannot tell from the callback which
     * call produced a list.
     */
    private class PageSubscriber extends ResultSubscriber<EquipmentList<DictItem>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            if (!handleError((Exception) e)) {
                getView().showError(
                        getErrorMessage(new ApiException((Exception) e)),
                        true);
            }
        }

        @Override
        public void onNext(EquipmentList<DictItem> equipments) {
            // A null list and an empty list both lead to showEmpty, and only a non-empty list is
            // mapped. For example, a list of zero items shows the empty state, while a list of one
            // item is mapped, shown and followed by showContent.
            if (equipments.getList() != null && !equipments.getList().isEmpty()) {
                getView().showPlants(reportMapper.transformList(equipments.getList()));
                getView().showContent();
            } else {
                getView().showEmpty();
            }
        }
    }
}
