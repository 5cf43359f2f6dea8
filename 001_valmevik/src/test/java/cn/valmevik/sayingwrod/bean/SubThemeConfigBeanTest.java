/*
 * Sends a SubThemeConfigBean with nested index, text, title and extra beans through Java
 * serialization and reads it back. writeObject throws NotSerializableException if any nested
 * object set here is not Serializable, so the test also guards those classes. Finally it checks
 * that the title background path survives the round trip.
 */
package cn.valmevik.sayingwrod.bean;

import static org.junit.Assert.assertEquals;

import cn.valmevik.sayingwrod.view.bean.template.TemplateExtraBean;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SubThemeConfigBeanTest {

    @Test
    public void aThemeConfigWithItsTitleAndTextSettingsIsSerialized() throws Exception {
        SubIndexConfigBean index = new SubIndexConfigBean();
        index.setTextConfig(new SubIndexConfigBean.TextBean());
        index.setTitleConfig(new SubIndexConfigBean.TitleBean());
        TitleBean title = new TitleBean();
        title.setBgPath("/theme/title.png");
        title.setTitleConfigBean(new TemplateExtraBean());
        SubThemeConfigBean config = new SubThemeConfigBean();
        config.setConfigBean(index);
        config.setTitleBean(title);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(config);
        }
        SubThemeConfigBean read = (SubThemeConfigBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("/theme/title.png", read.getTitleBean().getBgPath());
    }
}
