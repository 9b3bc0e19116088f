/*
 * Groups the interfaces of the exam list page. The view refreshes, the model builds request
 * parameters for a page and a typeflag, and the presenter also accepts that typeflag; Net declares
 * nothing.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment;

import com.eldelia.shoujiyuejuan.base.refresh.IRefreshPresenter;
import com.eldelia.shoujiyuejuan.base.refresh.IRefreshView;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.network.utils.StringMap;

public interface ExamListContract {

    interface V extends IRefreshView{

    }


    interface M extends IModel{
        StringMap getMap(int page,int typeflag);
    }



    interface P extends IRefreshPresenter{
        void setTypeflag(int typeflag);
    }


    interface Net{

    }

}
