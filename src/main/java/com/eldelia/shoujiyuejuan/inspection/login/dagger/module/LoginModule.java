/*
 * Supplies the login bindings: the view given to the constructor, plus LoginModel and
 * LoginPresenter exposed as the M and P contract types, each marked @ActivityScope.
 */
package com.eldelia.shoujiyuejuan.inspection.login.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.login.LoginContract;
import com.eldelia.shoujiyuejuan.inspection.login.LoginModel;
import com.eldelia.shoujiyuejuan.inspection.login.LoginPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.V view;
    /**
     * The view must be set here, because provideLoginView only returns this field.
     */
    public LoginModule(LoginContract.V view){
        this.view = view;
    }

    @Provides @ActivityScope
    LoginContract.V provideLoginView(){
        return view;
    }

    @Provides @ActivityScope
    LoginContract.M provideLoginModel(LoginModel iLoginModel){
        return iLoginModel;
    }

    @Provides @ActivityScope
    LoginContract.P provideLoginPresenter(LoginPresenter presenter){
        return presenter;
    }

}
