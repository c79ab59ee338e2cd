package com.ixleno.rulh.widget;

/**
 * ViewFlow 的页码指示器：绑定到 ViewFlow，翻页时收到 onSwitched。
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    void setViewFlow(ViewFlow view);
}
