/*
 * Rewrites an HTML img tag by swapping its local image path for a remote one.
 */
package common.app.mall.bean;

public class ImgSrc {
    public String localSrc;
    public String urlSrc;
    public String img;
    public String newImg;

    public ImgSrc(String allHtml, String localSrc) {
        this.img = allHtml;
        this.localSrc = localSrc;
    }

    /**
     * Replaces every occurrence of localSrc in img; if the result ends in neither "/>" nor
     * "></img>", its last character is dropped and "/>" appended, so <img src="a.png"> with urlSrc
     * b.png gives <img src="b.png"/>.
     */
    public void setUrlSrc(String urlSrc) {
        this.urlSrc = urlSrc;
        newImg = img.replace(localSrc, urlSrc);
        if (!newImg.endsWith("/>") && !newImg.endsWith("></img>")) {
            newImg = newImg.substring(0, newImg.length() - 1) + "/>";
        }
    }

    @Override
    public String toString() {
        return "ImgSrc{" +
                "localSrc='" + localSrc + '\'' +
                ", urlSrc='" + urlSrc + '\'' +
                ", img='" + img + '\'' +
                ", newImg='" + newImg + '\'' +
                '}';
    }
}
