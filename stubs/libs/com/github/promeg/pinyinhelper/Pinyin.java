/*
 * Stand-in for TinyPinyin (com.github.promeg.pinyinhelper, not served by Maven Central): converts
 * Chinese text to upper-case pinyin without tones. It knows the characters of the insurer names
 * the app lists (a Chinese character it does not know becomes "#"), plus the words of the
 * dictionaries given to init(); other characters are kept as they are.
 */
package com.github.promeg.pinyinhelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {

    /** Character and pinyin pairs, e.g. "中ZHONG". */
    private static final String TABLE = ""
            + "三SAN 上SHANG 世SHI 业YE 东DONG 中ZHONG 丰FENG 久JIU 互HU 井JING 亚YA 交JIAO "
            + "产CHAN 京JING 人REN 仑LUN 任REN 份FEN 众ZHONG 会HUI 住ZHU 保BAO 信XIN 健JIAN "
            + "元YUAN 光GUANG 全QUAN 公GONG 养YANG 再ZAI 农NONG 准ZHUN 分FEN 利LI 前QIAN 劳LAO "
            + "北BEI 医YI 华HUA 原YUAN 友YOU 史SHI 司SI 合HE 吉JI 同TONG 君JUN 吴WU "
            + "命MING 和HE 商SHANG 嘴ZUI 团TUAN 国GUO 在ZAI 地DI 城CHENG 复FU 夏XIA 外WAI "
            + "大DA 天TIAN 太TAI 安AN 宏HONG 宝BAO 客KE 家JIA 富FU 寿SHOU 小XIAO 山SHAN "
            + "峡XIA 工GONG 带DAI 平PING 年NIAN 幸XING 康KANG 建JIAN 弘HONG 德DE 心XIN 恒HENG "
            + "意YI 技JI 招ZHAO 控KONG 新XIN 方FANG 日RI 昆KUN 明MING 易YI 星XING 有YOU "
            + "服FU 本BEN 标BIAO 桥QIAO 横HENG 正ZHENG 民MIN 永YONG 汇HUI 江JIANG 汽QI 河HE "
            + "法FA 泰TAI 洋YANG 浙ZHE 海HAI 渤BO 湾WAN 热RE 燕YAN 爱AI 珠ZHU 球QIU "
            + "理LI 琴QIN 瑞RUI 生SHENG 电DIAN 疗LIAO 百BAI 盛SHENG 盟MENG 相XIANG 社SHE 祥XIANG "
            + "福FU 科KE 管GUAN 紫ZI 线XIAN 美MEI 老LAO 联LIAN 股GU 航HANG 苏SU 英YING "
            + "荷HE 融RONG 诚CHENG 话HUA 诺NUO 谐XIE 财CAI 责ZE 资ZI 赔PEI 赵ZHAO 路LU "
            + "身SHEN 车CHE 邦BANG 邮YOU 部BU 都DU 金JIN 鑫XIN 银YIN 锦JIN 长ZHANG 门MEN "
            + "阳YANG 陆LU 限XIAN 险XIAN 隆LONG 集JI 韩HAN 顾GU 黄HUANG 黎LI 鼎DING ";

    private static final Map<Character, String> CHARS = new HashMap<>();
    private static Map<String, String[]> words = new HashMap<>();

    static {
        for (String entry : TABLE.trim().split(" ")) {
            CHARS.put(entry.charAt(0), entry.substring(1));
        }
    }

    public static final class Config {
        private final List<PinyinMapDict> dicts = new ArrayList<>();

        public Config with(PinyinMapDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        Map<String, String[]> merged = new HashMap<>();
        for (PinyinMapDict dict : config.dicts) {
            merged.putAll(dict.mapping());
        }
        words = merged;
    }

    public static boolean isChinese(char c) {
        // TinyPinyin also counts U+3007 as Chinese and gives it the pinyin LING; this stub covers
        // only U+4E00 to U+9FA5, so that character passes through unchanged.
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        String pinyin = CHARS.get(c);
        return pinyin != null ? pinyin : "#";
    }

    /** At each position the longest dictionary word wins; other characters go one by one. */
    public static String toPinyin(String str, String separator) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] match = null;
            int matchLength = 0;
            for (Map.Entry<String, String[]> word : words.entrySet()) {
                String key = word.getKey();
                if (key.length() > matchLength && str.startsWith(key, i)) {
                    match = word.getValue();
                    matchLength = key.length();
                }
            }
            if (match != null) {
                for (String syllable : match) {
                    // TinyPinyin upper-cases each dictionary syllable; this stub appends it
                    // exactly as the dictionary gives it.
                    append(out, syllable, separator);
                }
                i += matchLength;
            } else {
                append(out, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String unit, String separator) {
        if (out.length() > 0) {
            out.append(separator);
        }
        out.append(unit);
    }
}
