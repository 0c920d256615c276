// Stand-in for androidx.databinding.MergedDataBinderMapper (databinding-runtime): asks each added mapper, and the
// mappers each one depends on (collectDependencies), in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<?>> existing = new HashSet<>();
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (!existing.add(mapper.getClass())) return;
        mappers.add(mapper);
        for (DataBinderMapper dep : mapper.collectDependencies()) addMapper(dep);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper m : mappers) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, view, layoutId);
            if (b != null) return b;
        }
        // On a miss this stub returns null at once, whereas the library also tries to load the
        // mappers of dynamic feature modules by class name and then asks again.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper m : mappers) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, views, layoutId);
            if (b != null) return b;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper m : mappers) {
            int id = m.getLayoutId(tag);
            if (id != 0) return id;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper m : mappers) {
            String name = m.convertBrIdToString(id);
            if (name != null) return name;
        }
        return null;
    }
}
