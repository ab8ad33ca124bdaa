#!/usr/bin/env python3
"""Stand-in for the app's server (http://api.agro-service.example: ports 50002, 50003, 10002, 10003),
which can't be had here. It answers the calls of MainApi (50003), NewsApi (50002) and the WeatherApi
URLs that ApiUrls builds (10002, 10003) on loopback, from the records of a JSON data file, filtered by
each request's parameters. What the app posts (download reports, uploaded images, questions, replies)
is kept in memory (images in a temporary folder) until it stops.

    python3 stubs/backend/backend.py stubs/backend/data.json

Data file conventions:
- a text value "-2h", "+1d" or "-30m" is a time relative to the start: "yyyy-MM-dd HH:mm:ss";
  "ms:-2h" is the same time in epoch milliseconds;
- "{base}" in an answer becomes http://<the request's Host>, so image and page URLs point back here:
  /files/<name> serves an uploaded file, or a solid-colour placeholder PNG for any other *.png name;
  /pages/<name> serves the HTML snippet data["pages"][name];
- status of questions and replies: 1 approved (public), 0 under review (seen by its author only);
- keys the app doesn't read select records: LON/LAT (nearest point), TYPECODE, a station's type,
  readings and rain1h (rain of the hour ending k hours ago), a region's areaCodes, and a measure's
  ten-day periods cropsBeginTime..cropsEndTime (1..36 through the year).
"""
import hashlib
import json
import mimetypes
import os
import re
import signal
import struct
import sys
import tempfile
import threading
import time
import uuid
import zlib
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HOST, MAIN, NEWS, WEATHER = "127.0.0.1", 50003, 50002, (10002, 10003)
FMT = "%Y-%m-%d %H:%M:%S"
OFF = -999  # a remind threshold that is switched off
START = datetime.now().replace(microsecond=0)
LOCK = threading.Lock()
FILES = tempfile.TemporaryDirectory(prefix="backend-files-")
D = {}  # the data file's records; what the app posts is added to them
DOWNLOADS = []


def resolve(v):
    """Turns the data file's relative times into times; other values stay as they are."""
    if isinstance(v, dict):
        return {k: resolve(x) for k, x in v.items()}
    if isinstance(v, list):
        return [resolve(x) for x in v]
    m = re.fullmatch(r"(ms:)?([+-]\d+)([dhm])", v) if isinstance(v, str) else None
    if not m:
        return v
    unit = {"d": "days", "h": "hours", "m": "minutes"}[m[3]]
    t = START + timedelta(**{unit: int(m[2])})
    return int(t.timestamp() * 1000) if m[1] else t.strftime(FMT)


def parse_time(s, end=False):
    """'yyyy-MM-dd HH:mm:ss' or 'yyyy-MM-dd' (as an end: that whole day); None if neither."""
    for f in (FMT, "%Y-%m-%d"):
        try:
            t = datetime.strptime(s.strip(), f)
            return t + timedelta(days=1, seconds=-1) if end and f == "%Y-%m-%d" else t
        except (ValueError, AttributeError):
            pass
    return None


def now_ms():
    return int(time.time() * 1000)


def page(items, index, size):
    """Page `index` (counted from 0) of `size` items; a size or index below 0 (or size 0) means all."""
    return items if size <= 0 or index < 0 else items[index * size:(index + 1) * size]


def nearest(records, lng, lat, lon_key="LON", lat_key="LAT"):
    return min(records, key=lambda r: (r[lon_key] - lng) ** 2 + (r[lat_key] - lat) ** 2, default=None)


def placeholder_png(name, w=320, h=200):
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    rows = (b"\0" + bytes((r, g, b)) * w) * h
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def user(usid):
    """The user of `usid`; an unknown one is registered, named by the last 4 characters of its id."""
    users = D["users"]
    if usid not in users:
        users[usid] = {"id": len(users) + 1, "usid": usid, "username": usid[-4:], "createdatetime": now_ms()}
    return users[usid]


# ---------------------------------------------------------------- MainApi (50003) and NewsApi (50002)

def get_region(h, q):
    region = next((r for r in D["regions"] if r["id"] == int(q.get("id", 0))), {"areaCodes": []})
    return {"areaInfoList": [c for c in D["cities"] if c["areaCode"] in region["areaCodes"]]}


def get_region_and_crops(h, q):
    if q.get("key") == "region":
        return [{"id": r["id"], "name": r["name"]} for r in D["regions"]]
    if q.get("key") == "crops":
        return D["cropCategories"]
    return None


def covers(measure, p):
    b, e = measure["cropsBeginTime"], measure["cropsEndTime"]
    return b <= p <= e if b <= e else p >= b or p <= e


def get_measures(h, q):
    """Measures of the crop for the area (or the whole province, 610000) whose ten-day periods
    (cropsBeginTime..cropsEndTime, counted 1..36 through the year, may wrap at the year's end)
    meet the asked month/ten-day range; pageIndex counts from 1."""
    period = lambda m, t: (int(m) - 1) * 3 + int(t)
    b, e = period(q["beginMonth"], q["beginTenDay"]), period(q["endMonth"], q["endTenDay"])
    area = q.get("areaCode", "")
    rows = [r for r in D["measures"] if r["cropsId"] == int(q["cropsId"]) and str(r["regionId"]) in (area, "610000")
            and any(covers(r, p) for p in range(b, e + 1))]
    rows.sort(key=lambda r: str(r["regionId"]) != area)  # the area's own measures first
    index, size = int(q.get("pageIndex", 1)), int(q.get("pageSize", 10))
    return {"count": len(rows), "pageIndex": index, "pageSize": size, "Rows": page(rows, index - 1, size)}


def get_me(h, q):
    return user(q.get("usid", ""))


def count_download(h, q):
    form = {k: v[0] for k, v in parse_qs(h.body.decode(), keep_blank_values=True).items()}
    DOWNLOADS.append(form)
    user(form.get("usid", ""))
    return {"status": 0, "count": len(DOWNLOADS)}


def shown(question, usid=None):
    """The question with the replies its reader may see: approved ones, and the reader's own."""
    replies = [r for r in question["replyList"] if r["status"] == 1 or (usid and r["usid"] == usid)]
    return dict(question, replyList=replies)


def get_questions(h, q):
    """Approved questions created in [beginTime, endTime], newest first; pageIndex counts from 0."""
    b, e = parse_time(q["beginTime"]), parse_time(q["endTime"], end=True)
    rows = [x for x in D["questions"] if x["status"] == 1
            and b.timestamp() * 1000 <= x["createTime"] <= e.timestamp() * 1000]
    rows.sort(key=lambda x: -x["createTime"])
    return [shown(x) for x in page(rows, int(q.get("pageIndex", 0)), int(q.get("pageSize", 10)))]


def get_my_questions(h, q):
    usid = q.get("usid", "")
    rows = sorted((x for x in D["questions"] if x["usid"] == usid), key=lambda x: -x["createTime"])
    return [shown(x, usid) for x in rows]


def upload_image(h, q):
    """Stores the multipart part "file" and answers the URL it is served at."""
    boundary = h.headers.get_param("boundary", "").encode()
    for part in h.body.split(b"--" + boundary)[1:-1]:
        head, _, data = part[2:].partition(b"\r\n\r\n")
        disp = dict(re.findall(r'(\w+)="([^"]*)"', head.decode("utf-8", "replace")))
        if disp.get("name") == "file":
            name = uuid.uuid4().hex + (os.path.splitext(disp.get("filename", ""))[1] or ".jpg")
            with open(os.path.join(FILES.name, name), "wb") as f:
                f.write(data[:-2])
            return {"status": "succeed", "name": name, "url": "{base}/files/" + name}
    return {"status": "failed", "name": None, "url": None}


def submit_question(h, q):
    """Keeps the question, under review (status 0); one without content answers status -1."""
    up = json.loads(h.body or b"{}")
    if not (up.get("content") or "").strip():
        return {"status": -1}
    created, usid = now_ms(), up.get("usid") or ""
    uploaded = parse_time(up.get("uploadTime") or "")
    qid = max((x["id"] for x in D["questions"]), default=0) + 1
    files = [{"id": qid * 100 + i, "questionsId": qid, "uploadTime": created, "fileName": f.get("fileName"),
              "filePath": f.get("filePath")} for i, f in enumerate(up.get("fileList") or [])]
    question = {"id": qid, "pid": 0, "userName": user(usid)["username"], "usid": usid, "status": 0,
                "uploadTime": int(uploaded.timestamp() * 1000) if uploaded else created, "createTime": created,
                "location": up.get("location"), "question": up["content"], "remark": up.get("remark"),
                "fileList": files, "replyList": []}
    D["questions"].append(question)
    text = {k: str(question[k]) for k in ("id", "pid", "uploadTime", "createTime")}
    return dict(question, **text, replyList=None, userInfo=None,
                fileList=[dict({k: str(v) for k, v in f.items()}, question=up["content"]) for f in files])


def submit_reply(h, q):
    """Adds a reply under review to question qid; an unknown qid or an empty reply answers status -1."""
    r = json.loads(h.body or b"{}")
    question = next((x for x in D["questions"] if x["id"] == r.get("qid")), None)
    usid = r.get("usid") or ""
    if not question or not (r.get("content") or "").strip():
        return {"usid": usid, "id": None, "status": -1}
    rid = max((x["id"] for qu in D["questions"] for x in qu["replyList"]), default=0) + 1
    question["replyList"].append({"id": rid, "questionsId": question["id"], "replyUser": user(usid)["username"],
                                  "replyTime": now_ms(), "usid": usid, "reply": r["content"], "userType": 1,
                                  "status": 0})
    return {"usid": usid, "id": str(rid), "status": 0}


def store(h):
    return D["articles"] if h.server.server_port == MAIN else D["news"]


def article_list(h, q, cate):
    return sorted((a for a in store(h) if a["articleCateId"] == int(cate)), key=lambda a: -a["releaseTime"])


def article(h, q, cate):
    return next((a for a in store(h) if a["articleCateId"] == int(cate) and a["id"] == int(q.get("id", 0))), None)


def news_types(h, q):
    return [t for t in D["newsTypes"] if q.get("key", "") in t["name"]]


ROUTES = [
    (MAIN, "GET", r"api/getRegion", get_region),
    (MAIN, "GET", r"api/getMeasureByAreaCode", get_measures),
    (MAIN, "GET", r"api/getRegionAndCrops", get_region_and_crops),
    (MAIN, "GET", r"api/app/getMe", get_me),
    (MAIN, "POST", r"api/count/appDownLoad", count_download),
    (MAIN, "GET", r"api/app/getQuestionsAndReplys", get_questions),
    (MAIN, "GET", r"api/app/getMyQuestion", get_my_questions),
    (MAIN, "POST", r"api/app/uploadImage", upload_image),
    (MAIN, "POST", r"api/app/submitQuestion", submit_question),
    (MAIN, "POST", r"api/app/submitReply", submit_reply),
    (MAIN, "GET", r"api/(1)/getArticleList", article_list),
    (MAIN, "GET", r"api/(1)/getArticle", article),
    (NEWS, "GET", r"api/getCateList", news_types),
    (NEWS, "GET", r"api/(\d+)/getArticleList", article_list),
    (NEWS, "GET", r"api/(\d+)/getArticle", article),
]


# ---------------------------------------------------------------- WeatherApi (10002, 10003)

def beaufort(speed):
    return sum(speed >= v for v in (0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7))


def station_row(s, keys, at):
    """The station's own fields and, of its readings, those of the asked weather keys."""
    row = {k: v for k, v in s.items() if k.isupper()}
    for key in keys:
        for field, value in s["readings"].get(key, {}).items():
            row[f"{key.upper()}_{field}"] = value
        if key in s["readings"]:
            row[f"{key.upper()}_HAPPENTIME"] = at.strftime(FMT)
    if "rain_sum_tenminute" in keys:
        row["RAIN_SUM_TENMINUTE_BEGINTIME"] = (at - timedelta(minutes=10)).strftime(FMT)
        row["RAIN_SUM_TENMINUTE_ENDTIME"] = at.strftime(FMT)
    return row


def stations(codes):
    return [s for s in D["stations"] if s["STATIONCODE"] in codes.split(",")]


def latest_station(a):
    s = nearest([s for s in D["stations"] if s["type"] == a[0]], a[1], a[2], "STATIONLON", "STATIONLAT")
    return s and s["STATIONCODE"]


def station_data(a):
    at = (parse_time(a[3]) or datetime.now()).replace(minute=0, second=0)
    return [station_row(s, a[2].split(","), at) for s in stations(a[1])]


def rain_sum(a):
    """Rain of the stations' hourly records (rain1h[k]: the hour ending k hours ago) in the range."""
    codes = a[1]  # a[0] is the interval, "onehour"
    b, e, now = parse_time(a[2]), parse_time(a[3], end=True), datetime.now()
    rows = []
    for s in stations(codes):
        total = sum(v for k, v in enumerate(s["rain1h"]) if b < now - timedelta(hours=k) <= e)
        rows.append(dict(station_row(s, [], now), RAIN_SUM_VALUE=f"{total:.1f}", RAIN_SUM_BEGINTIME=a[2],
                         RAIN_SUM_ENDTIME=a[3]))
    return rows


def words_remind(a):
    """Arguments as MainFragment fills them: temperature, 12 h rain, 24 h rain, humidity, wind speed
    (m/s), then the thresholds max temp, min temp, 12 h rain, 24 h rain, humidity, wind level; -999 = off."""
    temp, rain12, rain24, rh, wind, tmax, tmin, r12, r24, hum, wlevel = [x or 0 for x in a[:11]]
    level, notes = beaufort(wind), []
    if tmax != OFF and temp > tmax:
        notes.append(f"当前气温{temp:g}℃，高于{tmax:g}℃，注意防暑降温")
    if tmin != OFF and temp < tmin:
        notes.append(f"当前气温{temp:g}℃，低于{tmin:g}℃，注意防寒防冻")
    if r12 != OFF and rain12 > r12:
        notes.append(f"近12小时降水{rain12:g}毫米，超过{r12:g}毫米，注意田间排水")
    if r24 != OFF and rain24 > r24:
        notes.append(f"近24小时降水{rain24:g}毫米，超过{r24:g}毫米，注意防范渍涝")
    if hum != OFF and rh > hum:
        notes.append(f"相对湿度{rh:g}%，高于{hum:g}%，注意防范病害")
    if wlevel != OFF and level > wlevel:
        notes.append(f"当前风力{level}级，超过{wlevel:g}级，注意加固设施")
    return [{"contentValue": "；".join(notes) or "无影响"}]


def time_list(a):
    """The latest prediction times (at most `count`) of the type code, from its issue hours."""
    hours, t, rows = D["timeLists"].get(a[0], []), datetime.now().replace(minute=0, second=0), []
    for _ in range(72 if hours else 0):
        if t.hour in hours and len(rows) < max(a[1], 1):
            rows.append({"PREDICTIONTIME": t.strftime(FMT)})
        t -= timedelta(hours=1)
    return rows


def stream_data(a):
    """Forecast series of the point nearest (lng, lat) from the given start: count 1 = 48 hourly
    entries (values by hour of day), count 12 = 14 half-day entries (values in order)."""
    start, count, point = parse_time(a[2]), a[3], nearest(D["forecast"], a[4], a[5])
    if not start or not point or count not in (1, 12):
        return None
    series, n = (point["hourly"], 48) if count == 1 else (point["halfday"], 14)
    times = [start + timedelta(hours=count * i) for i in range(n)]
    info = {"forecasttime": [{"text": t.strftime(FMT)} for t in times]}
    for key, values in series.items():
        info[key] = [{"text": str(values[(t.hour if count == 1 else i) % len(values)])} for i, t in enumerate(times)]
    return {"data": [info]}


def farm_products(a):
    b, e = parse_time(a[0]), parse_time(a[1], end=True)
    rows = [r for r in D["marketPrices"] if b <= parse_time(r["HAPPENTIME"]) <= e]
    return page(sorted(rows, key=lambda r: r["HAPPENTIME"], reverse=True), a[2], a[3])


def word_list(a):
    """Products of the type codes, newest first; page counts from 0."""
    codes = set(a[0].split(","))
    rows = [r for r in D["farmMeteors"] if r["TYPECODE"] in codes]
    return page(sorted(rows, key=lambda r: r["ISSUETIME"], reverse=True), a[2], a[3])


def update_access(a):
    """Counts a read of product `id` (its TYPECODE ending with the given code) as mobile or PC."""
    r = next((r for r in D["farmMeteors"] if r["ID"] == a[0] and r["TYPECODE"].endswith(a[1])), None)
    if r:
        key = "MOBILEACCESSCOUNT" if a[2] == "mobile" else "PCACCESSCOUNT"
        r[key] = r.get(key, 0) + 1
    return [{"CODE": 1 if r else 0}]


def news_page(a):
    rows = [r for r in D["meteorScience"] if r["DATATYPE"] == a[0]]
    return sorted(rows, key=lambda r: r["HAPPENTIME"], reverse=True)


def soft_update(a):
    version = lambda v: tuple(int(x) for x in re.findall(r"\d+", v))
    latest = max(D["softUpdates"], key=lambda r: version(r["SOFTVERSION"]), default=None)
    return [latest] if latest and version(latest["SOFTVERSION"]) > version(a[1]) else []


def product_index(a):
    point = nearest(D["productIndex"], float(a[0]), float(a[1]))
    return {"rtnCode": "0", "errorMessage": "", "transactionTime": datetime.now().strftime(FMT),
            "data": point["data"] if point else []}


QUERIES = {  # iquery name -> (answer, wrapped as BaseResponse rows?)
    "NWP.GetShanXiFarmForecastIndexData": (product_index, False),
    "AQI.GetAgrometeorologyAppAirQualityData": (lambda a: [nearest(D["aqi"], a[0], a[1])], True),
    "ZDZ.GetAgrometeorologyAppWordsRemind": (words_remind, True),
    "Stream.GetTimeListByTypeCodeAndCount": (time_list, True),
    "Stream.GetJXHStreamDataListByTypeCodeAndLocationAndHourAndQueryTime": (stream_data, False),
    "SWP.GetFarmProductByTimeRange": (farm_products, True),
    "BaseInfo.GetTheLatestZDZStation": (latest_station, False),
    "ZDZ.GetDataByStationCodesAndWeatherKeys": (station_data, True),
    "Word.GetDataListWithAccessCountByTypeCodes": (word_list, True),
    "ZDZ.GetRainSumByStationCodesAndTimeRange": (rain_sum, True),
    "Word.UpdateAccessCountByTypeCodes": (update_access, True),
    "SWP.GetNewsPageInfoData": (news_page, True),
    "ALMT.GetDataByCollectionCode": (lambda a: D["almt"].get(a[0], []), True),
    "SoftUpdate.GetLatestVersion": (soft_update, True),
}


def number(text):
    try:
        return float(text)
    except ValueError:
        return None  # e.g. "null" for a missing reading


def weather(query):
    """iquery=Name|N|Type;value|Type;value...: the answer of Name for the typed arguments."""
    m = re.search(r"(?:^|[?&])iquery=([^&]*)", query)
    parts = unquote(m[1]).split("|") if m else [""]
    name, args = parts[0], parts[2:]
    if name not in QUERIES:
        return None
    values = []
    for arg in args:
        kind, _, value = arg.partition(";")
        if kind == "Int32":
            values.append(int(value))
        elif kind == "Double":
            values.append(number(value))
        else:
            values.append(value)
    answer, rows = QUERIES[name]
    result = answer(values)
    return {"Rows": result, "Name": name} if rows else result


# ---------------------------------------------------------------- HTTP

class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer("GET")

    def do_POST(self):
        self.answer("POST")

    def answer(self, method):
        url, port = urlsplit(self.path), self.server.server_port
        path = url.path.strip("/")
        self.body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        base = "http://" + self.headers.get("Host", f"{HOST}:{port}")
        if method == "GET" and path.startswith("files/"):
            name = os.path.basename(unquote(path))
            file = os.path.join(FILES.name, name)
            if os.path.isfile(file):
                with open(file, "rb") as f:
                    return self.send(200, f.read(), mimetypes.guess_type(name)[0] or "application/octet-stream")
            return self.send(200, placeholder_png(name), "image/png") if name.endswith(".png") else self.send(404)
        if method == "GET" and path.startswith("pages/"):
            snippet = D["pages"].get(unquote(path[6:]))
            html = f'<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"></head>' \
                   f'<body>{snippet}</body></html>'
            return self.send(200, html.encode(), "text/html; charset=utf-8") if snippet else self.send(404)
        try:
            with LOCK:
                result = self.route(method, path, url.query, port)
        except (KeyError, ValueError, TypeError, AttributeError):
            return self.send(400)
        if result is None:
            return self.send(404)
        if isinstance(result, str):
            return self.send(200, result.encode(), "text/plain; charset=utf-8")
        text = json.dumps(result, ensure_ascii=False).replace("{base}", base)
        self.send(200, text.encode(), "application/json; charset=utf-8")

    def route(self, method, path, query, port):
        if port in WEATHER:
            return weather(query) if method == "GET" else None
        q = {k: v[0] for k, v in parse_qs(query, keep_blank_values=True).items()}
        for p, m, pattern, fn in ROUTES:
            match = re.fullmatch(pattern, path)
            if p == port and m == method and match:
                return fn(self, q, *match.groups())
        return None

    def send(self, code, body=b"", kind="text/plain; charset=utf-8"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    with open(sys.argv[1], encoding="utf-8") as f:
        D.update(resolve(json.load(f)))
    for port in (NEWS, MAIN) + WEATHER:
        threading.Thread(target=ThreadingHTTPServer((HOST, port), Handler).serve_forever, daemon=True).start()
    signal.signal(signal.SIGTERM, lambda *_: sys.exit())  # so the temporary folder is removed
    print(f"backend stand-in on {HOST}: ports {NEWS}, {MAIN}, {WEATHER[0]}, {WEATHER[1]}", flush=True)
    try:
        while True:  # wakes so that a SIGTERM taken by a server thread is handled here
            time.sleep(0.5)
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
