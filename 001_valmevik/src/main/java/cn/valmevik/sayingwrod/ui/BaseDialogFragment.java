/*
 * Base dialog fragment for screens driven by a presenter of type P, with the same pattern as the
 * activity base: inject() creates the presenter once the view exists and this fragment is attached
 * to it, pause and resume are forwarded, and onDestroy detaches it and disposes the collected Rx
 * work. It also tracks runtime permission requests by code and routes each result to
 * onPermissionGranted or onPermissionDenide.
 */
package cn.valmevik.sayingwrod.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.util.StatUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDialogFragment<P extends BasePresenter> extends SimpleDialogFragment {
    private CompositeDisposable compositeDisposable;
    /**
     * The container is created on the first add; remove also disposes the item, and clear disposes
     * all items while keeping the container usable.
     */
    public void addDisposable(Disposable disposable){
        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void removeDisposable(Disposable disposable){
        if(compositeDisposable != null){
            compositeDisposable.remove(disposable);
        }
    }

    public void clearDisposable(){
        if(compositeDisposable != null){
            compositeDisposable.clear();
        }
    }
    protected P presenter;

    /**
     * super.onViewCreated runs first, then inject() must set presenter before attachView(this) is
     * called.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inject();
        if(null != presenter){
            presenter.attachView(this);
        }
    }

    /**
     * The one- and two-argument forms swallow any exception from StatUtil, so a failing statistics
     * call cannot break the dialog; the three-argument form lets it propagate.
     */
    @Override
    public void onStatis(String id) {
        try{
            StatUtil.onStat(id);
        }catch (Exception e){

        }

    }

    @Override
    public void onStatis(String eventId, String eventLabel) {
        try{
            StatUtil.onStat(eventId, eventLabel);
        }catch (Exception e){

        }

    }

    @Override
    public void onStatis(String eventId, String idAttr, String idValua) {
        StatUtil.onStat(eventId, idAttr, idValua);
    }

    /**
     * Detaches the presenter but keeps the reference, then disposes the collected Rx work before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if(null != presenter){
            presenter.dettachView();
        }
        clearDisposable();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(getPresenter()!=null){
            getPresenter().pauseView();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getPresenter()!=null){
            getPresenter().resumeView();
        }
    }

    protected P getPresenter() {
        return presenter;
    }

    /**
     * 注入
     */
    protected abstract void inject();

    public void onPermissionDenide(int permissionCode, String[] permissionList) {

    }

    public void onPermissionGranted(int permissionCode, String[] permissionList) {

    }

    /**
     * Request codes waiting for a result, each mapped to the permissions asked for; created on
     * first use.
     */
    protected Map<Integer, String[]> permissionMap;

    private Map<Integer, String[]> getPermissionMap() {
        if (permissionMap == null) {
            permissionMap = new HashMap<>();
        }
        return permissionMap;
    }

    private void savePermission(int permissionCode, String[] permissionList) {
        getPermissionMap().put(permissionCode, permissionList);
    }

    /**
     * 申请权限
     *
     * @param permissionList
     * @param permissionCode
     */
    protected void permissionCheck(String[] permissionList, int permissionCode) {
        // Below Android 6.0 success is reported at once; on newer versions a code still waiting is
        // ignored. The request goes through the host activity, so the system delivers its result
        // to that activity's onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.getPermissionMap().containsKey(permissionCode)) {
                return;
            }
            this.savePermission(permissionCode, permissionList);
            ActivityCompat.requestPermissions(getActivity(), permissionList, permissionCode);
        } else {
            this.onPermissionGranted(permissionCode, permissionList);
        }
    }

    /**
     * Reacts only to codes recorded here, with equal lengths of list, names and results; one
     * denied entry among them calls onPermissionDenide instead of onPermissionGranted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String[] permissionList = this.getPermissionMap().get(requestCode);
        // An interrupted request comes back with empty arrays: it is cancelled, so it can be asked again.
        if (permissionList != null && grantResults.length == 0) getPermissionMap().remove(requestCode);
        if (permissionList != null && permissionList.length == permissions.length && grantResults.length == permissions.length) {
            getPermissionMap().remove(requestCode);
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    this.onPermissionDenide(requestCode, permissionList);
                    return;
                }
            }
            this.onPermissionGranted(requestCode, permissionList);
        }
    }
}
